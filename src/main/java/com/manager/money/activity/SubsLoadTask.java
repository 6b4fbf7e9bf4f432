/*
 * Serves SubsListActivity in two modes chosen by type. Mode 0 reads the stored list of active
 * subscriptions as JSON, parses it with Gson into PurchaseData and returns it to the activity on
 * the UI thread. Any other mode asks the activity's billing client to refresh, reporting through a
 * SubsRefreshListener.
 */
package com.manager.money.activity;

import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.google.android.gms.internal.ads.m2_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.manager.money.App;
import com.manager.money.model.PurchaseData;
import app.preferences.AppPreferences;
import app.dialog.AdManager;
import app.dialog.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public final class SubsLoadTask implements Runnable {

    public final int type;
    public final SubsListActivity activity;

    public SubsLoadTask(SubsListActivity subsListActivity, int i) {
        this.type = i;
        this.activity = subsListActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AppPreferences appPreferences = App.instance.userPrefs;
                String json = appPreferences.getSubsActiveList();
                final ArrayList arrayList = new ArrayList();
                try {
                    // A null result, an empty array or a parse exception all leave the list empty,
                    // so the activity always gets a non-null list.
                    List<PurchaseData> fromJson = (List) new Gson().fromJson(json, new TypeToken<List<PurchaseData>>() {
                    }.getType());
                    if (fromJson != null && fromJson.size() > 0) {
                        arrayList.addAll(fromJson);
                    }
                } catch (Exception unused) {
                }
                this.activity.runOnUiThread(new ScreenResultRunnable(this, arrayList, false, 19));
                return;
            }
            default: {
                SubsListActivity subsListActivity = this.activity;
                m2_2 billing = subsListActivity.billingClient;
                // Does nothing when the activity has no billing object or AdManager.isAvailable
                // returns false.
                if (billing != null && AdManager.isAvailable()) {
                    com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) billing.b;
                    if (client != null) {
                        // The listener wraps the same billing object the activity holds.
                        client.c(new SubsRefreshListener(billing));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
