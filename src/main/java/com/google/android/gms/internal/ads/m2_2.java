/*
 * Building the object opens the connection, and a successful setup sends two price queries and the
 * purchase queries through the one client b. Each answer comes back in its own private callback,
 * which writes a price or a purchase flag into App.instance.userPrefs and then posts a bus event
 * so the screens read it again. queryPurchases is also what onPurchasesUpdated and
 * PurchasesRefreshListener call, so a later refresh goes through the same callbacks. Both purchase
 * callbacks pass each purchased item to acknowledge as they read it.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.manager.money.App;
import com.manager.money.model.PurchaseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.preferences.AppPreferences;
import events.BusEvent;

/**
 * The billing manager of a screen that sells or lists the VIP plans. It connects at once; once
 * connected it reads the plan prices and the purchases the store holds, and keeps the stored
 * purchase flags (inAppAlreadyBuy, alreadyBuy, subsAlreadyBuy, subsActiveList) in step with them.
 */
public final class m2_2 implements BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * The screen the client is built from.
     */
    public final Activity activity;
    /** The billing client. */
    public final BillingClient b;
    /** Told how an acknowledgement went. */
    public final AcknowledgePurchaseResponseListener d = result ->
            Log.e("BillingManager", "acknowedgePurchase:  " + result.getResponseCode());
    /** Where the purchase page was opened from, and the source it was opened with. */
    public String e = "";
    public String f = "";

    /**
     * setListener(this) sends purchase-flow results to onPurchasesUpdated, and
     * startConnection(this) reports back to onBillingSetupFinished on this same object.
     */
    public m2_2(Activity activity) {
        this.activity = activity;
        this.b = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        b.startConnection(this);
    }

    /**
     * The stored purchase state changed: the purchase page, the settings row and the subscription
     * list read it again.
     */
    public static void d() {
        BusEvent.post(103, null, null);
        BusEvent.post(104, null, null);
        BusEvent.post(105, null, null);
    }

    /**
     * Only an OK setup sends the queries; any other code leaves the stored prices and flags as
     * they were.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // The lifetime plan is a one-time product and the monthly and yearly plans are
        // subscriptions, so they need separate queries with separate callbacks.
        b.queryProductDetailsAsync(productParams(BillingClient.ProductType.INAPP, "vip_lifetime"), this::onInAppDetails);
        b.queryProductDetailsAsync(productParams(BillingClient.ProductType.SUBS, "vip_monthly", "vip_yearly"), this::onSubsDetails);
        queryPurchases();
    }

    /**
     * Nothing is done here, so the stored prices and flags stay as they were last written.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /** A purchase flow ended; a bought plan is read back with the purchases. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.e("BillingManager", "onPurchasesUpdated: " + billingResult.getResponseCode() + " from " + e + " source " + f);
        // A cancelled or failed flow, or an OK with a null list, reads nothing back.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            queryPurchases();
        }
    }

    /** The one-time purchases, their history and the subscriptions. */
    public void queryPurchases() {
        // The three answers can arrive in any order. That causes no conflict because each callback
        // writes its own flags: inAppAlreadyBuy, alreadyBuy, and the two subscription values.
        b.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this::onInAppPurchases);
        b.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this::onInAppHistory);
        querySubsPurchases();
    }

    /**
     * Public so the subscriptions can be read again without the one-time purchases.
     */
    public void querySubsPurchases() {
        b.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this::onSubsPurchases);
    }

    /**
     * Builds one Product per id, all of the given type; for example, SUBS with vip_monthly and
     * vip_yearly gives a two-element list.
     */
    private static QueryProductDetailsParams productParams(String productType, String... productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    /** Saves the lifetime price; posted once after the list, even when it is empty. */
    private void onInAppDetails(BillingResult billingResult, List<ProductDetails> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // A product without a one-time offer is skipped. Only vip_lifetime is saved; any other id
        // is only logged.
        for (ProductDetails details : list) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer == null) {
                continue;
            }
            Log.e("BillingManager", "getSkuInAppPrice: " + details.getProductId() + " formattedPrice " + offer.getFormattedPrice());
            if ("vip_lifetime".equals(details.getProductId())) {
                App.instance.userPrefs.setInAppPrice(offer.getFormattedPrice());
            }
        }
        // Posted through App.instance.mainHandler, unlike d(), which posts directly.
        App.instance.mainHandler.post(() -> BusEvent.post(103, null, null));
    }

    /**
     * Saves the monthly and yearly prices. Each pricing phase overwrites the price, so the last
     * phase listed wins; a bad record is skipped.
     */
    private void onSubsDetails(BillingResult billingResult, List<ProductDetails> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Across offers the last offer's last phase wins too; for example, a trial phase listed
        // before the paid phase leaves the paid price stored.
        for (ProductDetails details : list) {
            try {
                String sku = details.getProductId();
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers == null) {
                    continue;
                }
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                        String price = phase.getFormattedPrice();
                        Log.e("BillingManager", "getSkuPrice: " + sku + " formattedPrice " + price + " billingPeriod " + phase.getBillingPeriod());
                        if (sku.equals("vip_monthly")) {
                            App.instance.userPrefs.setMonthPrice(price);
                        } else if (sku.equals("vip_yearly")) {
                            App.instance.userPrefs.setYearlyPrice(price);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("BillingManager", "getSkuPrice: " + ex);
            }
        }
        // The subscription prices post 102, while the lifetime price posts 103.
        App.instance.mainHandler.post(() -> BusEvent.post(102, null, null));
    }

    /**
     * Only a purchased, not yet acknowledged item is sent, so a pending one waits until a later
     * read finds it purchased. The result goes to d, which only logs it, and a null token throws
     * out of the calling callback.
     */
    private void acknowledge(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            b.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), d);
        }
    }

    /**
     * The first purchased item sets inAppAlreadyBuy and ends the loop; an item in any other state
     * clears it. d() runs only when the flag changes. An empty list changes nothing.
     */
    private void onInAppPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            return;
        }
        AppPreferences prefs = App.instance.userPrefs;
        for (Purchase purchase : list) {
            Log.e("BillingManager", "InApp queryPurchasesAsync " + purchase.getOriginalJson() + "\n" + purchase.getPurchaseState());
            // Runs before the state check, but since the loop stops at the first purchased item,
            // later items are neither acknowledged nor read. For example, with [pending,
            // purchased] and the flag set, the first item clears the flag and calls d(), and the
            // second sets it again and calls d() a second time.
            acknowledge(purchase);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!prefs.getInAppAlreadyBuy()) {
                    prefs.setInAppAlreadyBuy(true);
                    d();
                }
                return;
            }
            if (prefs.getInAppAlreadyBuy()) {
                prefs.setInAppAlreadyBuy(false);
                d();
            }
        }
    }

    /** A lifetime plan ever bought sets alreadyBuy. */
    private void onInAppHistory(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        // An empty history does nothing, and a null list returns.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            return;
        }
        for (PurchaseHistoryRecord record : list) {
            Log.e("BillingManager", "InApp queryPurchaseHistoryAsync " + record.getOriginalJson());
            ArrayList<String> productIds = new ArrayList<>();
            try {
                // A record may list its products as a productIds array or as a single productId
                // field, and both forms end up in productIds. A record whose JSON can't be parsed
                // is skipped.
                JSONObject json = new JSONObject(record.getOriginalJson());
                if (json.has("productIds")) {
                    JSONArray productIdList = json.optJSONArray("productIds");
                    if (productIdList != null) {
                        for (int i = 0; i < productIdList.length(); i++) {
                            productIds.add(productIdList.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
            } catch (Exception ex) {
                continue;
            }
            for (String productId : productIds) {
                // Either of the two lifetime ids counts. This method only ever sets the flag to
                // true, and calls d() only on the first change.
                if (productId.equals("vip_lifetime") || productId.equals("vip_lifetime2")) {
                    if (!App.instance.userPrefs.getAlreadyBuy()) {
                        App.instance.userPrefs.setAlreadyBuy(true);
                        d();
                    }
                }
            }
        }
    }

    /**
     * Records the subscriptions held now: subsActiveList as a JSON list of PurchaseData,
     * subsAlreadyBuy when there is one. d() runs when either changes.
     */
    private void onSubsPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            return;
        }
        // Only purchased subscriptions are acknowledged and recorded; a pending one is skipped.
        ArrayList<PurchaseData> active = new ArrayList<>();
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            acknowledge(purchase);
            PurchaseData data = new PurchaseData();
            data.setOrderId(purchase.getOrderId());
            data.setProductId(purchase.getProducts());
            data.setPurchaseState(purchase.getPurchaseState());
            data.setPurchaseTime(purchase.getPurchaseTime());
            // acknowledgePurchase is asynchronous, so a subscription acknowledged just above is
            // still stored as false until the next read.
            data.setAcknowledged(purchase.isAcknowledged());
            data.setAutoRenewing(purchase.isAutoRenewing());
            active.add(data);
        }
        AppPreferences prefs = App.instance.userPrefs;
        // Comparing the JSON with the stored text catches any difference in the list. No
        // subscription serialises to "[]".
        String json = new Gson().toJson(active);
        boolean subscribed = !active.isEmpty();
        // Computed before the writes below, because it compares against the old stored values.
        boolean changed = subscribed != prefs.getSubsAlreadyBuy() || !json.equals(prefs.getSubsActiveList());
        prefs.setSubsActiveList(json);
        prefs.setSubsAlreadyBuy(subscribed);
        if (changed) {
            d();
        }
    }
}
