/*
 * Loading the class sets DEFAULT_FLAGS to zero and builds a Paint with bitmap filtering off.
 */
package app.imageloader;

import android.graphics.Paint;

public abstract class PaintDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new Paint().setFilterBitmap(false);
    }
}
