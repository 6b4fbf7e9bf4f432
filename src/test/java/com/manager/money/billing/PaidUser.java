package com.manager.money.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.manager.money.App;

import org.json.JSONException;

/** A paying user for screen tests: the store stand-in holds a yearly subscription and the stored flag says so. */
public final class PaidUser {
    private PaidUser() {
    }

    public static void subscribe() throws JSONException {
        BillingClient.subsPurchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"vip_yearly\","
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-vip_yearly\",\"acknowledged\":true}", ""));
        App.instance.userPrefs.setSubsAlreadyBuy(true);
    }

    /** Empties the store after a test. */
    public static void leave() {
        BillingClient.subsPurchases.clear();
        BillingClient.inAppPurchases.clear();
    }
}
