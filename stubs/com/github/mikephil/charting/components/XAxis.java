// Stands in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Null until set, unlike MPAndroidChart, where it starts as TOP.
     */
    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
