/*
 * Acts as the billing client's connection listener. After a successful setup it queries details
 * for the one product that plan selects, and the reply goes to launch, which starts the purchase
 * on the manager's activity. Plans 0 and 1 choose subscriptions and plan 2 the in-app product.
 * kind is stored but not read here. A failed setup, a failed query or a lost connection ends the
 * flow without a message.
 */
package com.android.billingclient.api;

import android.util.Log;

import com.google.android.gms.internal.ads.m2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 15: once the billing manager's client is connected, opens the purchase flow of a plan:
 * 0 the monthly and 1 the yearly subscription, 2 the lifetime one-time purchase.
 */
public final class o0_2 implements BillingClientStateListener {
    public final m2_2 manager;
    public final int plan;
    public final int kind;

    public o0_2(m2_2 manager, int plan, int kind) {
        this.manager = manager;
        this.plan = plan;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        String productId = plan == 0 ? "vip_monthly" : plan == 1 ? "vip_yearly" : "vip_lifetime";
        String productType = plan == 2 ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        manager.b.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), this::launch);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    private void launch(BillingResult billingResult, List<ProductDetails> list) {
        // An error response, or a null or empty reply, ends the flow.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            return;
        }
        // Only the first product is bought.
        ProductDetails details = list.get(0);
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Subscriptions need an offer token, so the first offer is used; an in-app product has
        // none.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        List<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
        paramsList.add(params.build());
        BillingResult result = manager.b.launchBillingFlow(manager.activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build());
        // The result code is logged at error level whatever it is.
        Log.e("BillingManager", "launchBillingFlow: " + details.getProductId() + " " + result.getResponseCode());
    }
}
