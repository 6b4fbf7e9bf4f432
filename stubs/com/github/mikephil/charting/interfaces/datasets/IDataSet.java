// Stands in for MPAndroidChart's IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    void setValueFormatter(ValueFormatter formatter);

    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setValueTypeface(Typeface typeface);
}
