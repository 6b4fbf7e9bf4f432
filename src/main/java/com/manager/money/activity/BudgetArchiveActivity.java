/*
 * Lists archived budgets through a BudgetAdapter. loadBudgets can post BudgetArchiveTask 0 to the
 * main thread for a loading dialog, and it always runs task 1 on cachedExecutor for the query. Bus
 * events 501 and 504 reload the list at once while the page is in the foreground. Otherwise they
 * set pendingReload, and onResume reloads once. The resumed flag, kept by onPause and onResume,
 * decides between the two.
 */
package com.manager.money.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.BusEvent;
import app.picker.BudgetAdapter;
import app.picker.MixedListAdapter;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Account;
import com.manager.money.model.Budget;
import com.manager.money.model.Trans;
import com.manager.money.view.ToolbarView;

import java.util.List;

/**
 * 负责展示已归档预算列表，供用户查看历史预算信息。
 */
public class BudgetArchiveActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /** 列表恢复可见时是否需要重新加载的标记。 */
    public boolean pendingReload = false;
    /** 页面当前是否处于前台状态。 */
    public boolean resumed = false;
    /** 预算列表展示所使用的适配器。 */
    public BudgetAdapter adapter = null;

    /**
     * @return 始终返回 true。
     */
    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    /**
     * 返回归档预算页面的布局资源。
     *
     * @return 布局资源 ID。
     */
    @Override
    public int getResID() {
        return LayoutResources.activity_budget_archive;
    }

    /**
     * 根据需要显示加载提示后加载已归档的预算列表。
     *
     * @param v_loading 是否需要展示等待弹窗。
     */
    public final void loadBudgets(boolean v_loading) {
        if (v_loading) {
            // The loading dialog is shown only when asked for. The first load asks for it, and
            // event-driven reloads do not.
            runOnUiThread(new BudgetArchiveTask(this, 0));
        }

        // The query runs on cachedExecutor, and the result is posted back to the main thread,
        // which also closes the loading dialog.
        App.instance.cachedExecutor.execute(new BudgetArchiveTask(this, 1));
    }

    /**
     * 初始化列表与工具栏，并触发首次预算加载。
     *
     * @param v_root 布局根视图引用，用于查找子视图。
     */
    @Override
    public void initView(View v_root) {
        updateStatusBarHeight();

        // Views are found through the root passed in, so this relies on initView getting the
        // inflated layout.
        ToolbarView v_toolbarView = v_root.findViewById(ViewIds.toolbar);
        v_toolbarView.setToolbarTitle(StringIds.budget_archive);
        v_toolbarView.setToolbarRightBtn1Show(true);
        v_toolbarView.setOnToolbarClickListener(new BudgetArchiveToolbarListener(this));

        adapter = new BudgetAdapter();
        // Adapter actions are routed through an ActionDispatcher built with code 4 and this
        // activity.
        adapter.listener = new ActionDispatcher(4, this);

        RecyclerView v_recyclerView = v_root.findViewById(ViewIds.budget_recyclerview);

        LinearLayoutManager v_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        v_recyclerView.setNestedScrollingEnabled(true);
        v_recyclerView.setLayoutManager(v_layoutManager);
        v_recyclerView.setAdapter(adapter);

        // The first load shows the loading dialog. Later reloads triggered by events refresh
        // without it.
        loadBudgets(true);
    }

    /**
     * 收到 501 或 504 事件时，页面在前台则立即刷新，否则等待恢复后刷新。
     *
     * @param event 封装事件类型的总线事件对象。
     */
    @Override
    public void onEvent(BusEvent event) {
        int what = event.code;
        if (what == 501 || what == 504) {
            if (resumed) {
                loadBudgets(false);
            } else {
                // Several events that arrive while the page is hidden collapse into one pending
                // reload.
                pendingReload = true;
            }
        }
    }

    /**
     * 记录页面暂停状态。
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on pause, so events that arrive while the page is hidden are deferred instead of
        // loaded.
        resumed = false;
    }

    /**
     * 页面回到前台时恢复状态并根据标记重新加载预算数据。
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingReload) {
            // The flag is cleared before loading, so a later event can set it again independently.
            pendingReload = false;
            loadBudgets(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
