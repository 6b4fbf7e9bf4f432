/*
 * Immutable pairing of an Hct color with a separate tone value, set once at construction.
 */
package app.color;

import com.google.android.material.color.utilities.Hct;

public final class HctTonePair
{
    public final Hct hct;
    public final double tone;

    public HctTonePair(Hct hct, double tone) {
        this.hct = hct;
        this.tone = tone;
    }
}
