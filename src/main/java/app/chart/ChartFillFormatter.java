package app.chart;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.manager.money.fragment.ReportChartFragment;

/**
 * Fill of the report trend line: the area under the line is filled down to the bottom of the
 * fragment's left axis.
 */
public final class ChartFillFormatter implements IFillFormatter {

    public final int tag;
    public final ReportChartFragment fragment;

    public ChartFillFormatter(int tag, ReportChartFragment fragment) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public float getFillPosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return fragment.lineChart.getAxisLeft().getAxisMinimum();
    }
}
