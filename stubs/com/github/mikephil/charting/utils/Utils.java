// Stands in for MPAndroidChart's Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.NumberFormat;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        // Needs no init here; the library returns dp unconverted before Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }
}
