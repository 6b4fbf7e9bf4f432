/*
 * Shows the detail list for one report category, reusing the budget-detail layout with its summary
 * card hidden. The category comes from the launching intent, either as a parcelled ReportCategory
 * or by an id matched against MoneyDataManager's current report category. Loading is split into a
 * UI-thread step and a background step, both run by ReportDetailLoadTask. Reloads requested by bus
 * events while the screen is paused are deferred to onResume through pendingReload.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.ReportCategory;
import com.manager.money.view.ToolbarView;

import events.BusEvent;
import app.picker.MixedListAdapter;
import app.dialog.AdManager;

public class ReportDetailActivity extends BaseActivity
{
    public View loadAdView;
    public MixedListAdapter adapter = null;
    public ReportCategory category = null;
    public boolean resumed = false;
    public boolean pendingReload = false;

    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public int getResID()
    {
        return LayoutResources.activity_budget_detail;
    }

    /**
     * Does nothing without a category or when its id is 0. With force, mode 0 of
     * ReportDetailLoadTask runs on the UI thread first, immediately when already on it. Mode 1
     * always goes to the shared cached executor.
     */
    public final void loadCategory(boolean force)
    {
        if(null == category || 0 == category.getCategoryId())
        {
            return;
        }
        if(force)
        {
            runOnUiThread(new ReportDetailLoadTask(this, 0));
        }
        App.instance.cachedExecutor.execute(new ReportDetailLoadTask(this, 1));
    }

    @Override
    public void initView(View main)
    {
        category = null;
        Intent intent = getIntent();
        if(intent != null)
        {
            long categoryId = intent.getLongExtra("id", 0);
            Parcelable data = intent.getParcelableExtra("info");
            if(data != null && data instanceof ReportCategory)
            {
                category = ((ReportCategory)data).copy();
            }
            if(null == category && categoryId != 0)
            {
                MoneyDataManager dataManager = MoneyDataManager.getInstance();
                ReportCategory c = dataManager.currentReportCategory;
                if(c != null && c.getCategoryId() == categoryId)
                {
                    category = dataManager.currentReportCategory.copy();
                }
            }
        }

        // finish() does not stop initView. A blank ReportCategory is therefore set so the toolbar
        // title and the later calls still have an object to work with on the way out. The failure
        // is recorded in Crashlytics.
        if(null == category)
        {
            category = new ReportCategory();
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("detail report error"));
            finish();
        }

        updateStatusBarHeight();
        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(category.getCategoryName());
        toolbarView.setOnToolbarClickListener(new ReportDetailToolbarListener(this));

        View cardView = findViewById(ViewIds.budget_card);
        cardView.setVisibility(View.GONE);

        // Adapter mode 5, with row actions sent to ActionDispatcher mode 11, which is given this
        // activity.
        adapter = new MixedListAdapter(5);
        adapter.listener = new ActionDispatcher(11, this);

        RecyclerView recyclerView = findViewById(ViewIds.budget_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadCategory(true);

        showInterAd();
    }

    public void showInterAd()
    {
        loadAdView = findViewById(ViewIds.load_ad);
        AdManager.showInterstitialAd(this, "reportdetail", loadAdView, "reportdetail",
                "ad_reportdetail_adshow", new ReportAdTimer(), "splash");
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onEvent(BusEvent event)
    {
        switch (event.code)
        {
            // Reloads at once only while resumed; otherwise it sets pendingReload so that onResume
            // performs the reload.
            case 501:
            {
                if(resumed)
                {
                    loadCategory(false);
                }
                else
                {
                    pendingReload = true;
                }
            }
            break;
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Cleared here so that bus events arriving while paused defer their reload.
        resumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
        if(pendingReload)
        {
            loadCategory(false);
        }
    }
}
