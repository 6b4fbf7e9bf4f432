/*
 * Shows an expense or income report as a category pie chart, a per-period trend line chart and a
 * category ranking list, chosen by the "type" argument (0 expense, 1 income). setData copies the
 * incoming lists into the fragment's own lists. It redraws at once only when the fragment is
 * resumed and visible; otherwise it sets pendingRefresh, and onResume or onHiddenChanged replays
 * the redraw later. notifyDataChange is the single redraw path: it picks the category list
 * matching type and calls updatePieChart, updateLineChart and updateRanking. Bus events with code
 * 508 also call it.
 */
package com.manager.money.fragment;

import a6.PieSliceLabelFormatter;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.internal.ads.SharedCallbacks;
import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.base.BaseReportFragment;
import com.manager.money.AttrIds;
import com.manager.money.DrawableResources;
import com.manager.money.ViewIds;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.model.Cal;
import com.manager.money.model.ReportCategory;
import com.manager.money.model.ReportTimeLine;
import com.manager.money.view.LineChartMarkerView;

import app.chart.ChartFillFormatter;

import app.report.ChartTextFormatter;

import app.dialog.AdManager;
import app.dialog.ThemeHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.picker.CalendarRankAdapter;
import app.picker.CategoryDiffCallback;

import app.entity.TaggedHolder;

import events.BusEvent;

public class ReportChartFragment extends BaseReportFragment implements View.OnClickListener {
    // 0: 支出, 1: 收入
    public int type = 0;
    /**
     * Loaded from the bundled Lato fonts in initView; the regular face styles the pie slice value
     * text and the bold face the pie center text.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * Assigned in initView and null before it runs, which is why each update method checks its
     * view first and returns early when the view is missing.
     */
    public PieChart pieChart;
    public LineChart lineChart;
    public LineChartMarkerView markerView;
    public TextView lineChartTitle;

    /**
     * The adapter's items list is changed in place by updateRanking, and emptyHolder is shown in
     * place of the list when a category list is empty.
     */
    public CalendarRankAdapter adapter;
    public View emptyHolder;


    /**
     * The fragment owns these three lists; setData clears and refills them, and notifyDataChange
     * reads them, so the same list objects are kept for the fragment's whole life.
     */
    public final ArrayList<ReportTimeLine> timeLines = new ArrayList<>();
    public final ArrayList<ReportCategory> expenseCategories = new ArrayList<>();
    public final ArrayList<ReportCategory> incomeCategories = new ArrayList<>();
    /**
     * True when data arrived while the fragment was hidden or not resumed; the first of onResume
     * or an unhide clears it and redraws.
     */
    public boolean pendingRefresh = false;


    /**
     * Puts type in the arguments bundle so it survives fragment recreation; initView reads it back
     * and defaults to 0.
     */
    public static ReportChartFragment newInstance(int type) {
        ReportChartFragment fragment = new ReportChartFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResID() {
        return LayoutResources.fragment_report_chart;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void initView(View view) {
        // Type must be read before the title branch below, or an income fragment would keep the
        // expense default.
        if (getArguments() != null) type = getArguments().getInt("type", 0);
        regularTypeface = Typeface.createFromAsset(App.instance.getAssets(), "font/Lato-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(App.instance.getAssets(), "font/Lato-Black.ttf");

        TextView pieTitle = view.findViewById(ViewIds.report_chart1_title);
        lineChartTitle = view.findViewById(ViewIds.report_chart2_title);
        TextView ranAmount = view.findViewById(ViewIds.report_recyclerview_title);
        if (type == 0){
            pieTitle.setText(StringIds.report_expense_category);
            lineChartTitle.setText(StringIds.report_expense_trending);
            ranAmount.setText(StringIds.report_expense_ranking);
        } else if (type == 1){
            pieTitle.setText(StringIds.report_income_category);
            lineChartTitle.setText(StringIds.report_income_trending);
            ranAmount.setText(StringIds.report_income_ranking);
        }

        pieChart = view.findViewById(ViewIds.chart_pie);
        // Slice values are shown as percentages of the summed entries, so category totals of 30
        // and 70 label as 30% and 70% regardless of currency size.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraLeftOffset(5f);
        pieChart.setExtraTopOffset(10f);
        pieChart.setExtraRightOffset(5f);
        pieChart.setExtraBottomOffset(5f);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(boldTypeface);
        pieChart.setCenterTextSize(16f);
        pieChart.setCenterTextColor(ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_text_color_primary));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_content_background));
        // 中间透明圆环颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole at 58% and translucent ring at 61% of the radius leave a 3% white band at alpha 110
        // of 255 around the center text.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawRoundedSlices(true);

        pieChart.animateXY(1000, 1000, Easing.Linear);

        lineChart = view.findViewById(ViewIds.chart_line);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        markerView = new LineChartMarkerView(getActivity(), LayoutResources.layout_marker_view);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // 设置y轴的虚线   宽度   间隔
        leftAxis.enableGridDashedLine(2f, 2f, 0.0f);
        // The axis starts at zero, and exactly four evenly spaced positions are forced; with
        // labels hidden, only the dashed grid lines at those heights remain visible.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4, true);

        RecyclerView reportRankRv = view.findViewById(ViewIds.report_recyclerview);
        emptyHolder = view.findViewById(ViewIds.report_recyclerview_holder);
        adapter = new CalendarRankAdapter(1);
        adapter.listener = new TaggedHolder(11,this);
        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        LinearLayoutManager rankLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        reportRankRv.setNestedScrollingEnabled(true);
        reportRankRv.setAdapter(adapter);
        reportRankRv.setLayoutManager(rankLayoutManager);
    }



    /**
     * Plots entry i at x = i with y taken from the period's expense or income total by type, then
     * sets the y maximum to 1.2 times the largest value. Example: totals 50, 200, 120 give a
     * maximum of 200 and a y maximum of 240; all-zero totals fall back to 100, giving 120.
     */
    public final void updateLineChart(ArrayList<ReportTimeLine> timeLines) {
        if (lineChart == null) return;
        //以下两种情况不显示折线图：
        //1. 只有一个数据。
        //2. 没有数据。
        if (timeLines.size() == 1 || timeLines.size() == 0) {
            // Title and chart visibility change together, and only when the title view was found.
            if (lineChartTitle != null) {
                lineChartTitle.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
            }
            return;
        }
        if (lineChartTitle != null) {
            lineChartTitle.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
        }

        // Any type other than 0 or 1 leaves values empty while the chart is still shown.
        ArrayList<Entry> values = new ArrayList<>();
        double maxAmount = 0;

        if (type == 0) {
            for (int i = 0; i < timeLines.size(); i++) {
                double value = timeLines.get(i).getExTotal();
                values.add(new Entry(i, (float) value));
                if (value > maxAmount) maxAmount = value;
            }
        } else if (type == 1) {
            for (int i = 0; i < timeLines.size(); i++) {
                double value = timeLines.get(i).getInTotal();
                values.add(new Entry(i, (float) value));
                if (value > maxAmount) maxAmount = value;
            }
        }

        // 当最大金额为0时（也就是没有数据），我们给一个default的值100，这样有利于正常显示折线图。
        maxAmount = maxAmount == 0 ? 100 : maxAmount;
        float yMax = (float) (maxAmount * 1.2);
        if (yMax < 0) {
            if (lineChartTitle != null) {
                lineChartTitle.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
            }
            return;
        }

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setAxisMaximum(yMax);

        // The x-axis label formatter gets the period list and the data manager's Cal; the marker
        // gets the same list for its popup text.
        Cal cal = MoneyDataManager.getInstance().getCal();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_text_color_primary));
        xAxis.setValueFormatter(new SharedCallbacks(23,timeLines,cal));

        if (markerView != null) {
            markerView.setOnTextShow(new ChartTextFormatter(this,timeLines));
        }

        // Reuse path: swap the values of the first existing dataset, then notify the dataset, the
        // data and the chart in that order so bounds are recomputed before the redraw.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineSet.setValues(values);
            lineSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            lineChart.animateXY(1000, 1000);

        } else {
            // First-time path: build and style the single dataset from the theme accent color;
            // later calls only replace its values.
            LineDataSet lineSet = new LineDataSet(values, "DataSet 1");
            lineSet.setDrawIcons(false);
            lineSet.setDrawValues(false);

            int color = ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_color_accent_100);

            lineSet.setColor(color);
            lineSet.setCircleColor(color);
            lineSet.setLineWidth(1f);
            lineSet.setCircleRadius(3f);
            lineSet.setFormLineWidth(1f);
            // Legend form line drawn dashed, 10 on and 40 off.
            lineSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 40f}, 0f));
            lineSet.setFormSize(15f);
            lineSet.setValueTextSize(9f);
            lineSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineSet.setDrawFilled(true);

            // The fill under the line uses a formatter bound to this fragment and a drawable
            // background, not a flat color.
            lineSet.setFillFormatter(new ChartFillFormatter(11,this));
            lineSet.setFillDrawable(ContextCompat.getDrawable(getActivity(), DrawableResources.shape_line_chart_value_bg));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineSet);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();
            lineChart.animateXY(1000, 1000);
        }
    }

    /**
     * Sums the category totals and treats an empty list or a sum of zero or less as empty. Empty
     * data draws one placeholder slice of value 1 in the theme title background color with labels
     * hidden. Otherwise there is one slice per category in its own color. Example: totals 30 and
     * 70 give two slices with labels of 30% and 70%.
     */
    public final void updatePieChart(ArrayList<ReportCategory> categoryList) {
        if (pieChart == null) return;
        boolean isEmpty = categoryList.size() == 0;
        double total = 0d;

        ArrayList<PieEntry> yVals = new ArrayList<>();
        ArrayList<Integer> colorArray = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            double value = categoryList.get(i).getCategoryTotal();
            total += value;
        }
        // Percent mode needs a positive total to split, so an all-zero list such as 0 and 0 gets
        // the placeholder slice.
        if (total <= 0) isEmpty = true;

        if (isEmpty) {
            yVals.add(new PieEntry(1));
            colorArray.add(ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_title_bg_color));
        } else
            for (int i = 0; i < categoryList.size(); i++) {
                ReportCategory item = categoryList.get(i);
                float value = (float) item.getCategoryTotal();
                yVals.add(new PieEntry(value));
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, which would abort the whole redraw.
                colorArray.add(Color.parseColor(item.getCategoryColor()));
            }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colorArray);

        PieData data = new PieData(dataSet);

        // The label flag ends up following isEmpty, so the placeholder slice never shows a
        // percentage.
        final PieSliceLabelFormatter valueFormatter = new PieSliceLabelFormatter(0);
        valueFormatter.shown = true;
        valueFormatter.format = new DecimalFormat("###,###,##0");
        valueFormatter.shown = !isEmpty;

        data.setValueFormatter(valueFormatter);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(regularTypeface);

        pieChart.setData(data);
        pieChart.setDrawEntryLabels(false);
        // Clears any slice tapped earlier so a highlight does not carry over to the new data.
        pieChart.highlightValues(null);
        pieChart.setLastHighlighted(null);
        pieChart.invalidate();

        String infoText;

        // The center text uses the first category's getTotalOrigin, not the sum computed above; an
        // empty list shows a formatted zero.
        if (isEmpty) infoText = AdManager.formatAmount(0d);
        else infoText = AdManager.formatAmount(categoryList.get(0).getTotalOrigin());
        pieChart.setCenterText(infoText);

        pieChart.invalidate();
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Synchronized, and skipped when not attached to an activity. Both types share timeLines,
     * because updateLineChart itself chooses expense or income totals.
     */
    public synchronized void notifyDataChange() {
        if (getActivity() == null) return;
        if (type == 0) {
            updatePieChart(expenseCategories);
            updateLineChart(timeLines);
            updateRanking(expenseCategories);
        } else if (type == 1) {
            updatePieChart(incomeCategories);
            updateLineChart(timeLines);
            updateRanking(incomeCategories);
        }
    }

    /**
     * Diffs the adapter's current items against the new list and dispatches only the changes.
     */
    public final void updateRanking(ArrayList<ReportCategory> categories) {
        if (adapter != null) {
            // oldList is the adapter's own items object, so the diff must be calculated before the
            // clear below, or both sides would look the same.
            ArrayList<ReportCategory> oldList = adapter.items;
            ArrayList<ReportCategory> newList = categories;

            // A null or empty list skips the diff and clears everything with a full refresh.
            if (newList == null || newList.size() == 0) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            } else {
                CategoryDiffCallback diffCallback = new CategoryDiffCallback(3);
                diffCallback.oldList = oldList;
                diffCallback.newList = newList;
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

                adapter.items.clear();
                adapter.items.addAll(categories);
                diffResult.dispatchUpdatesTo(adapter);

            }
        }

        // The holder shows only for a non-null empty list; a null list hides it.
        if (emptyHolder != null) {
            if (categories != null && categories.size() == 0) {
                emptyHolder.setVisibility(View.VISIBLE);
            } else {
                emptyHolder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every click falls through to default and is ignored.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // Only code 508 causes a redraw, using the lists already held; other events are ignored.
        if (event.code == 508) {
            notifyDataChange();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unhiding replays a deferred redraw once and clears the flag first, so a later unhide
        // does not redraw again.
        if (!hidden && pendingRefresh) {
            pendingRefresh = false;
            notifyDataChange();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same replay as unhiding, for data that arrived while the fragment was paused or stopped.
        if (pendingRefresh) {
            pendingRefresh = false;
            notifyDataChange();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setData(List<ReportCategory> expendList, List<ReportCategory> incomeList, List<ReportTimeLine> timeLines) {
        this.timeLines.clear();
        this.timeLines.addAll(timeLines);
        this.expenseCategories.clear();
        this.expenseCategories.addAll(expendList);
        this.incomeCategories.clear();
        this.incomeCategories.addAll(incomeList);
        if (isHidden() || !isResumed()) {
            pendingRefresh = true;
        } else {
            pendingRefresh = false;
            notifyDataChange();
        }
    }
}
