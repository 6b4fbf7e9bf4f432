package a6;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Slice label of the report pie: the percentage in c's format followed by "%", or nothing while b
 * is false (the placeholder ring of an empty report).
 */
public final class e_2 extends ValueFormatter {

    public final int a;
    public boolean b;
    public DecimalFormat c;

    public e_2(int tag) {
        this.a = tag;
    }

    @Override
    public String getFormattedValue(float value) {
        if (!b) {
            return "";
        }
        return c.format(value) + "%";
    }
}
