package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for Play Billing's PurchaseHistoryRecord: a past purchase read from its JSON. */
public class PurchaseHistoryRecord {
    private final JSONObject json;

    /**
     * Drops the signature, and bad JSON throws IllegalArgumentException, not JSONException as in
     * Play.
     */
    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) {
        try {
            this.json = new JSONObject(jsonPurchaseInfo);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public List<String> getProducts() {
        return Purchase.products(json);
    }
}
