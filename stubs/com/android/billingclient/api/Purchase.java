// Stand-in for Google Play Billing's Purchase: one purchase of one product, made only by a test.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    final String productId;
    final String productType;
    final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;
    private final boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, String orderId, long purchaseTime, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    Purchase acknowledged() {
        return new Purchase(productId, productType, purchaseToken, orderId, purchaseTime, true);
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** Stand-in purchases are always completed ones; pending purchases do not occur. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{product=" + productId + ", token=" + purchaseToken + ", acknowledged=" + acknowledged + "}";
    }

    /**
     * Only PURCHASED is defined here; the library's PurchaseState also has PENDING and
     * UNSPECIFIED_STATE.
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
