package com.google.android.gms.internal.ads;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.manager.money.model.ReportTimeLine;

import java.util.List;

/**
 * Shared holder of several small callbacks; tag tells which role an instance plays. b is the item
 * the role works on and c the object that made it.
 */
public final class uy extends ValueFormatter {

    public final int a;
    public final Object b;
    public final Object c;

    public uy(Object host, Object item, boolean flag, int tag) {
        this.a = tag;
        this.b = item;
        this.c = host;
    }

    public uy(int tag, Object item, Object extra) {
        this.a = tag;
        this.b = item;
        this.c = extra;
    }

    /**
     * Tag 23 labels the report trend's x axis: the value is an index into the time lines in b, and
     * an index outside them gives an empty label.
     */
    @Override
    public String getFormattedValue(float value) {
        List<?> timeLines = (List<?>) b;
        int index = (int) value;
        if (index < 0 || index >= timeLines.size()) {
            return "";
        }
        return ((ReportTimeLine) timeLines.get(index)).getTimeName();
    }
}
