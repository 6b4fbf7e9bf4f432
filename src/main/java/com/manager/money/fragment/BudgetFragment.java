/*
 * Shows the budget list screen: a toolbar with menu, add and archive buttons, a RecyclerView fed
 * by BudgetAdapter, an empty view with a create button, and a hint bubble. Loading runs as a
 * BudgetTask on the app's cached executor, while refreshUi posts another BudgetTask to the UI
 * thread. Bus events that need a reload either load at once when the fragment is resumed and
 * visible or set pendingRefresh, which onResume and onHiddenChanged consume. The hint bubble
 * appears once, with a looping slide, and is stopped when the fragment is hidden.
 */
package com.manager.money.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseFragment;
import com.manager.money.view.ToolbarView;

import report.BudgetTask;
import app.report.ToolbarClickListener;
import report.BudgetCreateClickListener;
import report.ToolbarRight1Listener;
import report.ToolbarRight2Listener;

import handlers.BudgetItemListener;

import app.analytics.AnalyticsLogger;

import app.preferences.AppPreferences;

import events.BusEvent;

import app.picker.BudgetAdapter;

public class BudgetFragment extends BaseFragment {
    /**
     * Holds the hint bubble; null until initView runs, which is why hideBubble checks it.
     */
    public ViewGroup bubbleBg;
    public ToolbarView toolbar;
    public LinearLayout emptyView;
    public BudgetAdapter adapter = null;
    /**
     * Set when a reload event arrives while the fragment is paused or hidden; the next onResume or
     * unhide clears it and loads once, so several missed events cost one reload.
     */
    public boolean pendingRefresh = false;

    @Override
    public int getResID() {
        return LayoutResources.fragment_budget;
    }

    @Override
    public void initView(final View view) {
        bubbleBg = (ViewGroup) view.findViewById(ViewIds.bubble_bg);
        BaseFragment.applyStatusBarHeight(view);
        toolbar = (ToolbarView) view.findViewById(com.manager.money.ViewIds.toolbar);
        toolbar.setToolbarLeftResources(DrawableResources.ic_side_menu);
        this.toolbar.setToolbarRightBtn1Show(true);
        this.toolbar.setToolbarRightBtn1Res(DrawableResources.ic_budget_add);
        this.toolbar.setToolbarRightBtn2Show(true);
        this.toolbar.setToolbarRightBtn2Res(DrawableResources.ic_budget_archive);
        refreshUi();
        this.toolbar.setOnToolbarClickListener(new ToolbarClickListener());
        this.toolbar.setOnToolbarRight1ClickListener(new ToolbarRight1Listener(this));
        this.toolbar.setOnToolbarRight2ClickListener(new ToolbarRight2Listener(this));
        this.adapter = new BudgetAdapter();
        // Item events go to a BudgetItemListener that holds this fragment.
        this.adapter.listener = new BudgetItemListener(10, this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.budget_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.emptyView = (LinearLayout) view.findViewById(ViewIds.empty_view);
        TextView createBtn = (TextView) view.findViewById(ViewIds.empty_create);
        createBtn.setOnClickListener(new BudgetCreateClickListener(this));
        // The first load starts only after the adapter and empty view are assigned above.
        loadBudgets();
    }

    public final void hideBubble() {
        if (bubbleBg != null && bubbleBg.getVisibility() == View.VISIBLE) {
            // The slide set in onResume repeats without end, so it is cancelled and cleared here
            // rather than left attached to the hidden view.
            if (bubbleBg.getAnimation() != null) {
                bubbleBg.getAnimation().cancel();
                bubbleBg.clearAnimation();
            }
            bubbleBg.setVisibility(View.GONE);
        }
    }

    public final void loadBudgets() {
        // Runs off the main thread on the shared cached executor; refreshUi uses the same task
        // class with 0 on the UI thread.
        App.instance.cachedExecutor.execute(new BudgetTask(this, 1));
    }

    public final void refreshUi() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached; the refresh is then skipped.
        if (activity != null) {
            activity.runOnUiThread(new BudgetTask(this, 0));
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onEvent(BusEvent busEvent) {
        // Codes 501, 502 and 504 only reload; 505 to 507 also call refreshUi first; 508 refreshes
        // and redraws existing rows without reloading; other codes are ignored.
        switch (busEvent.code) {
            case 501:
            case 502:
            case 504:
                if (isResumed() && !isHidden()) {
                    loadBudgets();
                } else {
                    pendingRefresh = true;
                }
                break;

            case 505:
            case 506:
            case 507:
                refreshUi();
                if (isResumed() && !isHidden()) {
                    loadBudgets();
                } else {
                    pendingRefresh = true;
                }
                break;

            case 508:
                refreshUi();
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    // Rebinds the rows the adapter already holds; no new load is started.
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (pendingRefresh) {
                pendingRefresh = false;
                loadBudgets();
            }
        } else {
            // Hiding the fragment also stops and removes the hint bubble.
            hideBubble();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            loadBudgets();
        }

        AppPreferences appPreferences = App.instance.userPrefs;

        // The hint bubble is shown only once, when the saved budget count is 1.
        if (!appPreferences.getBudgetGuideShowed()) {
            AppPreferences appPreferences2 = App.instance.userPrefs;
            if (appPreferences2.getBudgetSaveCount() == 1) {
                AppPreferences appPreferences3 = App.instance.userPrefs;
                // The flag is saved before the bubble shows, so it is not shown again even if this
                // screen closes mid-animation.
                appPreferences3.setBudgetGuideShowed(true);

                bubbleBg.setVisibility(View.VISIBLE);
                AnalyticsLogger.getInstance().logEvent("invoice_bubble_show");

                int offset = App.instance.getResources().getDimensionPixelOffset(
                        DimenIds.size_8dp
                );

                // Slides only along x, from 0 to -offset pixels, with y fixed at 0; for example an
                // offset of 16 px moves the bubble 16 px left.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE,
                        0.0f,
                        Animation.ABSOLUTE,
                        -offset,
                        Animation.ABSOLUTE,
                        0.0f,
                        Animation.ABSOLUTE,
                        0.0f
                );

                // -1 repeats forever and REVERSE plays back the other way, so with 400 ms per leg
                // the bubble goes out and back every 800 ms.
                animation.setRepeatCount(-1);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(400L);
                animation.setStartOffset(0L);

                bubbleBg.startAnimation(animation);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
