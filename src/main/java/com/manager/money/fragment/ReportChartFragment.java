package com.manager.money.fragment;

import a6.e_2;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;
import androidx.recyclerview.widget.t_2;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis$XAxisPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet$Mode;
import com.github.mikephil.charting.data.PieDataSet$ValuePosition;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.internal.ads.uy;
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

import app.compat.ColorCompat;

import app.net.HttpStackAdapter;

import app.picker.CalendarRankAdapter;
import app.picker.CategoryDiffCallback;

import app.platform.MultiRoleDelegate;

import z5.f_2;
import z5.j_2;
import z5.l_2;

import app.event.BusEvent;

public class ReportChartFragment extends BaseReportFragment implements View.OnClickListener {
    // 0: 支出, 1: 收入
    public int type = 0;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public PieChart pieChart;
    public LineChart lineChart;
    public LineChartMarkerView markerView;
    public TextView lineChartTitle;

    public CalendarRankAdapter adapter;
    public View emptyHolder;


    public final ArrayList<ReportTimeLine> timeLines = new ArrayList<>();
    public final ArrayList<ReportCategory> expenseCategories = new ArrayList<>();
    public final ArrayList<ReportCategory> incomeCategories = new ArrayList<>();
    public boolean pendingRefresh = false;


    /**
     * The type travels in the arguments bundle, so it is restored when the fragment is recreated;
     * initView reads it back.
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
        // Defaults to 0 when no argument is given. Values other than 0 and 1 leave the titles
        // unset and the charts empty.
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
        // Slice values are shown as percentages of the whole rather than as amounts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().a = false;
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
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawRoundedSlices(true);

        pieChart.s.animateXY(1000, 1000, Easing.Linear);

        lineChart = view.findViewById(ViewIds.chart_line);
        lineChart.getDescription().a = false;
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);
        markerView = new LineChartMarkerView(getActivity(), LayoutResources.layout_marker_view);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        y5.h xAxis = lineChart.getXAxis();
        xAxis.s = null;
        xAxis.q = true;
        xAxis.p = false;
        xAxis.u = true;
        xAxis.G = XAxis$XAxisPosition.BOTTOM;

        y5.i_2 leftAxis = lineChart.getAxisLeft();
        leftAxis.r = false;
        leftAxis.G = true;
        leftAxis.q = false;
        y5.i_2 rightAxis = lineChart.getAxisRight();
        rightAxis.a = false;

        // 设置y轴的虚线   宽度   间隔
        leftAxis.s = new DashPathEffect(new float[]{2f, 2f}, 0.0f);
        leftAxis.x = true;
        leftAxis.A = 0f;
        // The range is kept as the absolute distance between the two bounds set here.
        leftAxis.B = Math.abs(leftAxis.z - leftAxis.A);
        // The label count of 4 is first capped at leftAxis.D, then raised to at least leftAxis.C.
        int labelCount = 4 > leftAxis.D ? leftAxis.D : 4;
        leftAxis.n = labelCount < leftAxis.C ? leftAxis.C : labelCount;
        leftAxis.o = true;

        RecyclerView reportRankRv = view.findViewById(ViewIds.report_recyclerview);
        emptyHolder = view.findViewById(ViewIds.report_recyclerview_holder);
        adapter = new CalendarRankAdapter(1);
        adapter.listener = new MultiRoleDelegate(11,this);
        LinearLayoutManager rankLayoutManager = new LinearLayoutManager(1,false);
        reportRankRv.setNestedScrollingEnabled(true);
        reportRankRv.setAdapter(adapter);
        reportRankRv.setLayoutManager(rankLayoutManager);
    }



    public final void updateLineChart(ArrayList<ReportTimeLine> timeLines) {
        if (lineChart == null) return;
        //以下两种情况不显示折线图：
        //1. 只有一个数据。
        //2. 没有数据。
        if (timeLines.size() == 1 || timeLines.size() == 0) {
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

        ArrayList<Entry> values = new ArrayList<>();
        double maxAmount = 0;

        if (type == 0) {
            for (int i = 0; i < timeLines.size(); i++) {
                double value = timeLines.get(i).getExTotal();
                // x values are list indexes 0..n-1, not dates. The double totals are narrowed to
                // float.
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
        // Leaves 20% headroom above the highest point. For example, a maximum of 500 gives a top
        // of 600.
        float yMax = (float) (maxAmount * 1.2);
        if (yMax < 0) {
            if (lineChartTitle != null) {
                lineChartTitle.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
            }
            return;
        }

        y5.a_2 yAxis = lineChart.getAxisLeft();
        yAxis.y = true;
        yAxis.z = yMax;
        // The stored range is recomputed whenever the top changes. With the bottom fixed at 0f, a
        // top of 600 gives a range of 600.
        yAxis.B = Math.abs(yMax - yAxis.A);

        Cal cal = MoneyDataManager.getInstance().getCal();
        y5.h xAxis = lineChart.getXAxis();
        xAxis.e = ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_text_color_primary);
        xAxis.f = new uy(23,timeLines,cal);

        if (markerView != null) {
            markerView.setOnTextShow(new ChartTextFormatter(this,timeLines));
        }

        // When the chart already holds a data set, only its values are swapped, so the styling
        // built in the else branch is kept. The first call builds the set.
        if (lineChart.getData() != null && ((z5.i_2) lineChart.getData()).i != null
                && ((z5.i_2) lineChart.getData()).i.size() > 0) {
            j_2 lineSet = (j_2) ((z5.i_2) lineChart.getData()).b(0);
            lineSet.q = values;
            lineSet.b();
            lineSet.b();
            ((z5.i_2) lineChart.getData()).a();
            lineChart.h();
            lineChart.invalidate();
            lineChart.s.animateXY(1000, 1000);

        } else {
            j_2 lineSet = new j_2(values, "DataSet 1");
            lineSet.v = Color.rgb(255, 187, 115);
            lineSet.w = true;
            lineSet.x = true;
            lineSet.y = 0.5f;
            lineSet.z = null;
            lineSet.y = Utils.convertDpToPixel(0.5f);
            lineSet.A = Color.rgb(140, 234, 255);
            lineSet.C = 85;
            lineSet.D = 2.5f;
            lineSet.E = false;
            lineSet.F = LineDataSet$Mode.LINEAR;
            lineSet.G = null;
            lineSet.H = -1;
            lineSet.I = 8f;
            lineSet.J = 4f;
            lineSet.K = 0.2f;
            lineSet.L = new HttpStackAdapter(4);

            lineSet.M = true;
            lineSet.N = true;

            lineSet.G = new ArrayList<>();
            lineSet.G.clear();
            lineSet.G.add(Integer.valueOf(Color.rgb(140, 234, 255)));

            lineSet.m = false;
            lineSet.l = false;

            int color = ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_color_accent_100);

            if (lineSet.a == null) {
                lineSet.a = new ArrayList<>();
            }

            lineSet.a.clear();
            lineSet.a.add(color);
            if (lineSet.G == null) {
                lineSet.G = new ArrayList<>();
            }

            lineSet.G.clear();
            lineSet.G.add(color);
            lineSet.D = Utils.convertDpToPixel(1f);
            lineSet.I = Utils.convertDpToPixel(3f);
            lineSet.N = true;
            lineSet.j = 1f;
            lineSet.k = new DashPathEffect(new float[]{10f, 40f}, 0f);
            lineSet.i = 15f;
            lineSet.o = Utils.convertDpToPixel(9f);
            lineSet.z = new DashPathEffect(new float[]{10f, 5f}, 0f);
            lineSet.E = true;

            lineSet.L = new ChartFillFormatter(11,this);
            lineSet.B = ColorCompat.getDrawable(getActivity(), DrawableResources.shape_line_chart_value_bg);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(lineSet);
            f_2 data = new z5.i_2();
            // -3.4028235E38F equals -Float.MAX_VALUE. The fields alternate between the two
            // extremes before data.a() runs.
            data.a = -3.4028235E38F;
            data.b = Float.MAX_VALUE;
            data.c = -3.4028235E38F;
            data.d = Float.MAX_VALUE;
            data.e = -3.4028235E38F;
            data.f = Float.MAX_VALUE;
            data.g = -3.4028235E38F;
            data.h = Float.MAX_VALUE;
            data.i = dataSets;
            data.a();
            lineChart.setData(data);
            lineChart.invalidate();
            lineChart.s.animateXY(1000, 1000);
        }
    }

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
        // A list whose totals sum to zero or less is treated as empty, since its slices would have
        // no size.
        if (total <= 0) isEmpty = true;

        // Empty data still draws a full ring: one entry of value 1 in the theme title colour.
        if (isEmpty) {
            yVals.add(new PieEntry(1));
            colorArray.add(ThemeHelper.resolveThemeAttribute(getActivity(), AttrIds.theme_title_bg_color));
        } else
            for (int i = 0; i < categoryList.size(); i++) {
                ReportCategory item = categoryList.get(i);
                float value = (float) item.getCategoryTotal();
                yVals.add(new PieEntry(value));
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                colorArray.add(Color.parseColor(item.getCategoryColor()));
            }
        l_2 dataSet = new l_2(yVals, "");
        dataSet.v = 0f;
        dataSet.w = 18f;
        dataSet.x = PieDataSet$ValuePosition.INSIDE_SLICE;
        dataSet.y = PieDataSet$ValuePosition.INSIDE_SLICE;
        dataSet.z = -16777216;
        dataSet.A = 1f;
        dataSet.B = 75f;
        dataSet.C = 0.3f;
        dataSet.D = 0.4f;
        dataSet.E = true;
        dataSet.m = false;
        dataSet.v = Utils.convertDpToPixel(3f);
        dataSet.a = colorArray;

        l_2[] set = {dataSet};
        f_2 data = new z5.k_2();
        data.a = -3.4028235E38F;
        data.b = Float.MAX_VALUE;
        data.c = -3.4028235E38F;
        data.d = Float.MAX_VALUE;
        data.e = -3.4028235E38F;
        data.f = Float.MAX_VALUE;
        data.g = -3.4028235E38F;
        data.h = Float.MAX_VALUE;
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set[0]);
        data.i = dataSets;
        data.a();

        final e_2 valueFormatter = new e_2(0);
        valueFormatter.b = true;
        valueFormatter.c = new DecimalFormat("###,###,##0");
        // This overrides the true assigned above. The flag ends up false only for the placeholder
        // ring.
        valueFormatter.b = !isEmpty;

        ArrayList<d6.d_2> ar = dataSets;
        for (d6.d_2 iSet : ar) ((z5.h) iSet).f = valueFormatter;
        ArrayList<d6.d_2> ar1 = data.i;
        for (d6.d_2 iSet : ar1) ((z5.h) iSet).o = Utils.convertDpToPixel(14f);
        ArrayList<d6.d_2> ar2 = data.i;
        for (d6.d_2 iSet : ar2) ((z5.h) iSet).b.clear();
        for (d6.d_2 iSet : ar2) ((z5.h) iSet).b.add(Integer.valueOf(Color.WHITE));
        ArrayList<d6.d_2> ar3 = data.i;
        for (d6.d_2 iSet : ar3) ((z5.h) iSet).g = regularTypeface;

        pieChart.setData(data);
        pieChart.setDrawEntryLabels(false);
        pieChart.y = null;
        pieChart.setLastHighlighted(null);
        pieChart.invalidate();

        String infoText;

        if (isEmpty) infoText = AdManager.formatAmount(0d);
        else infoText = AdManager.formatAmount(categoryList.get(0).getTotalOrigin());
        pieChart.setCenterText(infoText);

        pieChart.invalidate();
        pieChart.s.animateXY(1000, 1000);
    }

    public synchronized void notifyDataChange() {
        // Does nothing once the fragment has no activity, since the theme colours used below are
        // resolved from it.
        if (getActivity() == null) return;
        if (type == 0) {
            updatePieChart(expenseCategories);
            // Both types share the same timeLines; updateLineChart picks the expense or the income
            // totals by type.
            updateLineChart(timeLines);
            updateRanking(expenseCategories);
        } else if (type == 1) {
            updatePieChart(incomeCategories);
            updateLineChart(timeLines);
            updateRanking(incomeCategories);
        }
    }

    public final void updateRanking(ArrayList<ReportCategory> categories) {
        if (adapter != null) {
            ArrayList<ReportCategory> oldList = adapter.items;
            ArrayList<ReportCategory> newList = categories;

            if (newList == null || newList.size() == 0) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            } else {
                CategoryDiffCallback diffCallback = new CategoryDiffCallback(3);
                diffCallback.oldList = oldList;
                diffCallback.newList = newList;
                // The diff must be computed before adapter.items is cleared, because oldList is
                // the same list object as adapter.items.
                p_2 diffResult = t_2.c(diffCallback);

                adapter.items.clear();
                adapter.items.addAll(categories);
                // Updates are dispatched only after adapter.items holds the new contents, so the
                // adapter binds the new rows.
                diffResult.a(adapter);

            }
        }

        if (emptyHolder != null) {
            // A null list leaves the placeholder hidden; only an empty list shows it.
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
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // Only event code 508 triggers a redraw, using the data already stored.
        if (event.code == 508) {
            notifyDataChange();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A refresh deferred by setData runs when the fragment becomes visible again. The flag is
        // cleared first, so it runs once.
        if (!hidden && pendingRefresh) {
            pendingRefresh = false;
            notifyDataChange();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // The incoming lists are copied into the fragment's own lists, so later changes to the
        // caller's lists do not reach the charts. A null argument throws here.
        this.timeLines.clear();
        this.timeLines.addAll(timeLines);
        this.expenseCategories.clear();
        this.expenseCategories.addAll(expendList);
        this.incomeCategories.clear();
        this.incomeCategories.addAll(incomeList);
        // Charts are redrawn only while the fragment is resumed and visible. Otherwise
        // pendingRefresh is set, and onResume or onHiddenChanged does the redraw later.
        if (isHidden() || !isResumed()) {
            pendingRefresh = true;
        } else {
            pendingRefresh = false;
            notifyDataChange();
        }
    }
}
