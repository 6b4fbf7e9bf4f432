package a6;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Slice label of the report pie: the percentage in format's pattern followed by "%", or nothing
 * while shown is false (the placeholder ring of an empty report).
 */
public final class PieSliceLabelFormatter extends ValueFormatter {

    public final int tag;
    public boolean shown;
    public DecimalFormat format;

    public PieSliceLabelFormatter(int tag) {
        this.tag = tag;
    }

    @Override
    public String getFormattedValue(float value) {
        if (!shown) {
            return "";
        }
        return format.format(value) + "%";
    }
}
