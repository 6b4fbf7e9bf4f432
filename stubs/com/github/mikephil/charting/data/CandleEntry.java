// Stands in for MPAndroidChart's CandleEntry.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        // Low, open and close are dropped here; the library keeps them.
        this.high = shadowH;
    }

    public float getHigh() {
        return high;
    }
}
