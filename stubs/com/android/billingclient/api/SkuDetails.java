package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails: the sku and type asked (no store, so no price). */
public class SkuDetails {
    private final String sku;
    private final String type;

    /**
     * Play builds SkuDetails from the store's JSON instead.
     */
    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
