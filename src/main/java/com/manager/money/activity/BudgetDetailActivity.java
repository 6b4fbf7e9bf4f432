/*
 * Shows one budget: a header card with its name, icon, period, an overdue mark and today's
 * position in the period, and a transaction list below. initView resolves the budget from the
 * "info" parcelable, then the matching MoneyDataManager.currentBudget, then
 * MoneyRepositoryImpl.getBudgetById. It finishes with a placeholder if all three fail. The card is
 * filled once in initView, and loadBudget shows a loading dialog and runs BudgetDetailTask on
 * cachedExecutor to fill the progress views and the list. Event 504 fetches the budget again by
 * create time and calls loadBudget again.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.entity.TaggedHolder;
import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.dialog.ThemeHelper;
import events.BusEvent;
import app.picker.MixedListAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.App;
import com.manager.money.AttrIds;
import com.manager.money.ColorIds;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Budget;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;
import com.manager.money.model.TransGroup;
import com.manager.money.view.RoundCornersBar;
import com.manager.money.view.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 展示预算详情，包括当前周期的执行情况与交易明细列表。
 */
public class BudgetDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /** 当前查看的预算对象，可能由外部传入或根据预算 ID 查询。 */
    public Budget budget = null;

    /** 混合列表适配器，用于展示交易列表。 */
    public MixedListAdapter adapter = null;
    /** 预算执行进度的圆角条形图。 */
    public RoundCornersBar progressBar;
    /** 展示预算执行百分比的文本视图。 */
    public TextView progressText;
    /** 显示预算总额度的文本视图。 */
    public TextView totalText;
    /** 展示剩余可用额度的文本视图。 */
    public TextView remainText;

    /**
     * 返回预算详情页面的布局资源。
     *
     * @return 布局资源 ID。
     */
    @Override
    public int getResID() {
        return LayoutResources.activity_budget_detail;
    }

    /**
     * @return 始终返回 true。
     */
    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    /**
     * 在有效预算引用下展示加载提示并通过异步任务获取最新执行详情。
     */
    public final void loadBudget() {
        // A create time of 0 marks the placeholder budget from a failed lookup, so nothing is
        // loaded for it.
        if (budget != null && budget.getCreateTime() != 0L) {
            showLoadingDialog(BudgetDetailActivity.this, App.instance.getResources().getString(StringIds.global_loading));

            App.instance.cachedExecutor.execute(new BudgetDetailTask(this, 1));
        }
    }

    /**
     * 初始化工具栏、卡片信息与交易列表，并触发首次加载。
     *
     * @param v_root 布局根视图，未使用。
     */
    @Override
    public void initView(View v_root) {
        budget = null;
        Intent intent = getIntent();
        if (intent != null) {
            long v_id = intent.getLongExtra("id", 0L);
            Parcelable p = intent.getParcelableExtra("info");
            if (p != null && p instanceof Budget) {
                budget = ((Budget) p).copy();
            }
            if (budget == null) {
                if (v_id != 0L) {
                    MoneyDataManager dataManager = MoneyDataManager.getInstance();
                    if (dataManager.currentBudget == null || dataManager.currentBudget.getCreateTime() != v_id) {
                        p = null;
                    } else {
                        p = dataManager.currentBudget;
                    }
                    if (p != null) {
                        budget = ((Budget) p).copy();
                    }
                }
                if (budget == null) {
                    // The repository fallback runs even when the id is 0, whenever neither earlier
                    // source gave a budget.
                    budget = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getBudgetById(v_id);
                }
            }
        }
        // The placeholder lets initView finish without null checks. Its create time of 0 skips the
        // card and the load.
        if (budget == null) {
            budget = new Budget();
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("detail budget error"));
            finish();
        }
        updateStatusBarHeight();

        ToolbarView v_toolbarView = findViewById(ViewIds.toolbar);
        v_toolbarView.setToolbarTitle(budget.getName());
        v_toolbarView.setOnToolbarClickListener(new BudgetDetailToolbarListener(this));

        // The card views are filled only for a real budget. The list adapter below is still set up
        // in every case.
        if (budget.getCreateTime() != 0L) {
            View v_moreView = findViewById(ViewIds.budget_item_more);
            ImageView v_iconView = findViewById(ViewIds.budget_item_icon);
            TextView v_nameView = findViewById(ViewIds.budget_item_name);
            TextView v_timeView = findViewById(ViewIds.budget_item_time);
            TextView v_currentTimeView = findViewById(ViewIds.budget_item_current_time);
            View v_currentTimeLine = findViewById(ViewIds.budget_item_current_time_line);
            progressBar = findViewById(ViewIds.budget_item_bar);
            progressText = findViewById(ViewIds.budget_item_bar_progess);
            totalText = findViewById(ViewIds.budget_item_total);
            remainText = findViewById(ViewIds.budget_item_remain);

            com.bumptech.glide.Glide.with(this).load(DefaultData.loadDrawable(App.instance, budget.getCategoryIcon())).into(v_iconView);
            v_nameView.setText(budget.getName());

            Calendar v_calendar = Calendar.getInstance();
            long v_startTime = budget.getStartDate();
            long v_endTime = budget.getEndDate();
            long v_currentTime = System.currentTimeMillis();

            String v_startStr = AdManager.formatDate(v_startTime);
            String v_endStr = AdManager.formatDate(v_endTime);
            // A period counts as overdue only once the current time is strictly after the end. It
            // is then shown with its status text in red.
            if (v_currentTime > v_endTime) {
                v_timeView.setText(v_startStr + " - " + v_endStr + " (" + App.instance.getResources().getString(StringIds.status_overdue) + ")");
                v_timeView.setTextColor(ContextCompat.getColor(this, ColorIds.budget_red_color));
            } else {
                v_timeView.setText(v_startStr + " - " + v_endStr);
                v_timeView.setTextColor(ThemeHelper.resolveThemeAttribute(this, AttrIds.theme_text_color_secondary));
            }

            // 当前时间（按天末计算）在预算周期中所占的比例，限制在 0..1 之间
            long elapsed = (AdManager.normalizeTime(v_currentTime) + 24 * 60 * 60 * 1000) - v_startTime;
            // The +1 keeps the divisor at least 1 even when start and end are equal. Example: for
            // a seven-day period starting at midnight, with today's normalized time two days after
            // the start, elapsed is three days and the bias is 3/7, about 0.43.
            float vBias = ((elapsed) * 1.0f) / ((v_endTime - v_startTime + 1));
            if (vBias > 1.0f) {
                vBias = 1.0f;
            } else if (vBias < 0.0f) {
                vBias = 0.0f;
            }

            // The marker shows only when now falls inside the period, with both ends inclusive.
            // Outside it, INVISIBLE hides the marker but keeps its layout space.
            if (v_currentTime >= v_startTime && v_currentTime <= v_endTime) {
                v_currentTimeView.setVisibility(View.VISIBLE);
                v_currentTimeLine.setVisibility(View.VISIBLE);
                v_currentTimeView.setText(AdManager.formatDateShort(v_currentTime));
                ConstraintLayout.LayoutParams vLp = (ConstraintLayout.LayoutParams) v_currentTimeLine.getLayoutParams();
                // The horizontal bias places the line along the bar, from 0 at the left edge to 1
                // at the right edge.
                vLp.horizontalBias = vBias;
                v_currentTimeLine.setLayoutParams(vLp);
            } else {
                v_currentTimeView.setVisibility(View.INVISIBLE);
                v_currentTimeLine.setVisibility(View.INVISIBLE);
            }

            v_moreView.setOnClickListener(new BudgetCardClickListener(this));
        }

        // Type 5 selects the adapter mode used for this list. No listener is set, so the adapter
        // has none for rows.
        adapter = new MixedListAdapter(5);
        RecyclerView v_RecyclerView = findViewById(ViewIds.budget_recyclerview);

        LinearLayoutManager v_LinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        v_RecyclerView.setNestedScrollingEnabled(true);
        v_RecyclerView.setLayoutManager(v_LinearLayoutManager);
        v_RecyclerView.setAdapter(adapter);

        loadBudget();
    }

    /**
     * 退出预算详情时执行默认返回逻辑。
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 当宿主 Activity 销毁时调用父类默认清理流程。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 收到 504 事件时重新读取当前预算并刷新页面。
     *
     * @param event 总线事件对象。
     */
    @Override
    public void onEvent(BusEvent event) {
        int what = event.code;
        if (what == 504) {
            // The lookup reuses the current budget's create time as its id. If it finds nothing,
            // the old budget stays.
            long v_id = budget.getCreateTime();
            Budget detailBudget = ((MoneyRepositoryImpl) TaggedHolder.getInstance().payload).getBudgetById(v_id);
            if (detailBudget != null) {
                budget = detailBudget;
            }
            // loadBudget shows a dialog, so it is posted to the main thread, whichever thread
            // delivers the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadBudget();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
