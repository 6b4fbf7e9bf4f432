/*
 * Lists the user's subscriptions in a RecyclerView and keeps an m2_2 object in billingClient for
 * the screen's lifetime. SubsLoadTask mode 0 runs on the cached executor at start and on bus event
 * 105. Mode 1 is posted to the main handler one second after initView and after every onResume.
 * The title and cancel views start hidden, and clicks on the cancel view go to
 * SubsListCancelClickListener.
 */
package com.manager.money.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.m2_2;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.ToolbarView;

import events.BusEvent;
import app.picker.MixedListAdapter;
import app.analytics.AnalyticsLogger;

public class SubsListActivity extends BaseActivity
{
    public m2_2 billingClient;
    public MixedListAdapter adapter;
    public View titleView;
    public View cancelView;

    @Override
    public final boolean isAccountManagerActivity()
    {
        return true;
    }

    @Override
    public int getResID()
    {
        return LayoutResources.activity_subs_list;
    }

    @Override
    public void initView(View main)
    {
        updateStatusBarHeight();

        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(StringIds.setting_subscription);
        toolbarView.setOnToolbarClickListener(new SubsListToolbarListener(this));

        RecyclerView recyclerView = findViewById(ViewIds.subs_recyclerview);
        adapter = new MixedListAdapter(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Mode 4 rows call no listener (CallbackHandler(25), out of the build, had no role here).

        titleView = findViewById(ViewIds.subs_title);
        titleView.setVisibility(View.GONE);
        cancelView = findViewById(ViewIds.subs_cancel);
        cancelView.setVisibility(View.GONE);
        cancelView.setOnClickListener(new SubsListCancelClickListener(this));

        App.instance.cachedExecutor.execute(new SubsLoadTask(this, 0));

        // Created only when missing, so a repeated initView keeps the existing object.
        if(null == billingClient)
        {
            billingClient = new m2_2(this);
        }
        App.instance.mainHandler.postDelayed(new SubsLoadTask(this, 1), 1000);

        AnalyticsLogger.getInstance().logEvent("subscription_main_show");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(billingClient != null)
        {
            // Field b is cast to d_2 and its a() is called with every exception swallowed, so
            // teardown cannot throw out of onDestroy. The field is then set to null, so this block
            // runs at most once per object.
            com.android.billingclient.api.d_2 connection = (com.android.billingclient.api.d_2) billingClient.b;
            if(connection != null)
            {
                try
                {
                    connection.a();
                }
                catch (Exception e)
                {
                }
            }
            billingClient = null;
        }
    }

    @Override
    public void onEvent(BusEvent event)
    {
        switch (event.code)
        {
            case 105:
            {
                App.instance.cachedExecutor.execute(new SubsLoadTask(this, 0));
            }
            break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Posted again on every resume, in addition to the post made in initView.
        App.instance.mainHandler.postDelayed(new SubsLoadTask(this, 1), 1000);
    }
}
