/*
 * Supplies the text for a line-chart marker: the touched entry's x position indexes the report
 * time lines, and the fragment's type chooses which stored total is formatted.
 */
package app.report;

import com.github.mikephil.charting.data.Entry;
import com.manager.money.fragment.ReportChartFragment;
import com.manager.money.model.ReportTimeLine;
import com.manager.money.view.LineChartMarkerView;

import app.dialog.AdManager;

import java.util.ArrayList;

public final class ChartTextFormatter implements LineChartMarkerView.OnTextShowListener {

    public final ArrayList timeLines;
    public final ReportChartFragment chartFragment;

    public ChartTextFormatter(ReportChartFragment fragment, ArrayList lines) {
        this.chartFragment = fragment;
        this.timeLines = lines;
    }

    @Override
    public String onTextShow(Entry entry) {
        // The cast truncates toward zero, so an x of 2.7 reads index 2; with only two time lines
        // that index fails the size check and yields an empty string.
        int index = ((int) entry.getX());
        if (index >= this.timeLines.size()) {
            return "";
        }
        if (this.chartFragment.type == 0) {
            return AdManager.formatAmount(((ReportTimeLine) this.timeLines.get(index)).getExTotal());
        }
        if (this.chartFragment.type == 1) {
            return AdManager.formatAmount(((ReportTimeLine) this.timeLines.get(index)).getInTotal());
        }
        // Types other than 0 and 1 show no marker text.
        return "";
    }
}
