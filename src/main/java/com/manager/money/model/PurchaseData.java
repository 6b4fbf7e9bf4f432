/*
 * Serializable record of one purchase: order id, product ids, state, purchase time, and
 * acknowledged and auto-renewing flags. The fields are public and are also exposed through getters
 * and setters, so both paths read and write the same values.
 */
package com.manager.money.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseData implements Serializable {
    public String orderId;
    public List<String> productId;
    public int purchaseState;
    public long purchaseTime;
    public boolean acknowledged;
    public boolean autoRenewing;

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here.
     */
    public void setProductId(List<String> productId) {
        this.productId = productId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }
}
