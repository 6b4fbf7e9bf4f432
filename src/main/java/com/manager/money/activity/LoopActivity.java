/*
 * Shows a list filled by LoopDataTask in a RecyclerView and keeps it in step with bus events.
 * initView sets up the toolbar add button, a MixedListAdapter with an ActionDispatcher listener,
 * and the empty view, then calls reload(true). Data-change events reload at once while the screen
 * is resumed. Otherwise they set pendingReload, so onResume reloads once.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.DrawableResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import app.picker.MixedListAdapter;
import app.analytics.AnalyticsLogger;
import events.BusEvent;

public class LoopActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * True from onResume until onStop, so an event that arrives while paused but not yet stopped
     * still reloads immediately.
     */
    public boolean isResumed = false;
    /**
     * Cleared before the deferred reload, so several events received in the background collapse
     * into a single reload.
     */
    public boolean pendingReload = false;
    public LinearLayout emptyView;

    public MixedListAdapter loopAdapter = null;

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_loop;
    }

    @Override
    public void initView(View containerView) {
        updateStatusBarHeight();
        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarRightBtn1Show(true);
        toolbarView.setToolbarRightBtn1Res(DrawableResources.ic_budget_add);
        toolbarView.setToolbarTitle(getResources().getString(StringIds.input_loop));
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.LoopToolbarListener(this));
        toolbarView.setOnToolbarRight1ClickListener(new com.manager.money.activity.LoopAddClickListener(this));
        this.loopAdapter = new MixedListAdapter(3);
        this.loopAdapter.listener = new ActionDispatcher(9, this);
        RecyclerView loopListView = containerView.findViewById(ViewIds.loop_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        loopListView.setNestedScrollingEnabled(true);
        loopListView.setLayoutManager(layoutManager);
        loopListView.setAdapter(this.loopAdapter);
        this.emptyView = containerView.findViewById(ViewIds.empty_view);
        reload(true);
        AnalyticsLogger.getInstance().logEvent("mine_recurrence_page_show");
    }

    /**
     * With custom true, LoopDataTask mode 0 is first posted to the UI thread. In every case a
     * LoopDataTask in mode 1 is queued on App.instance.cachedExecutor. Event-driven reloads pass
     * false and skip the UI-thread step.
     */
    public final void reload(boolean custom) {
        if (custom) {
            runOnUiThread(new com.manager.money.activity.LoopDataTask(this, 0));
        }
        App app = App.instance;
        com.manager.money.activity.LoopDataTask task = new com.manager.money.activity.LoopDataTask(this, 1);
        app.cachedExecutor.execute(task);
    }

    @Override
    public void onEvent(BusEvent event) {
        final int le = event.code;
        // reload now if visible, otherwise on the next resume
        if (le == 501 || le == 502) {
            if (isResumed) {
                reload(false);
            } else {
                pendingReload = true;
            }
        } else if (le == 505 || le == 506 || le == 507) {
            if (isResumed) {
                reload(false);
            } else {
                pendingReload = true;
            }
        } else if (le == 508) {
            if (this.loopAdapter != null) {
                this.loopAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (pendingReload) {
            pendingReload = false;
            reload(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }
}
