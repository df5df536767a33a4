package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which needs
 * the Play Store app. It answers unpaid: no purchases until one is handed in, product details for
 * the ids asked (no prices, there is no store), and a purchase flow that ends USER_CANCELED.
 * Only a test's own call to {@link #handInPurchase} makes a flow end with a purchase; the app
 * never calls it. A one-time product owned and not consumed yet is not sold again, as on Play.
 * Answers come on the main looper, as Play's do.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Ignores the context and builds with no listener or without enablePendingPurchases, where
         * Play's builder throws IllegalArgumentException in those cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final class Owned {
        final Purchase purchase;
        final String type;

        Owned(Purchase purchase, String type) {
            this.purchase = purchase;
            this.type = type;
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> handedIn = new ArrayList<>();
    private final List<Owned> owned = new ArrayList<>();
    private final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private boolean connecting;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Test hook: the next purchase flow for this purchase's product ends with it, as if the user
     * had paid. Nothing in the app calls this.
     */
    public synchronized void handInPurchase(Purchase purchase) {
        handedIn.add(purchase);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (ready) {
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            return;
        }
        if (connecting) {
            return;
        }
        connecting = true;
        main.post(() -> {
            connecting = false;
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    private BillingResult result() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
    }

    /**
     * The activity is ignored and nothing is shown; Play opens its purchase screen over it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = result();
        if (result.getResponseCode() != BillingResponseCode.OK) {
            return result;
        }
        String productId;
        String type;
        if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
            type = params.skuDetails.getType();
        } else {
            ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
            productId = details.getProductId();
            type = details.getProductType();
        }
        main.post(() -> endFlow(productId, type, params.subscriptionUpdateParams));
        return result;
    }

    private synchronized void endFlow(String productId, String type, BillingFlowParams.SubscriptionUpdateParams update) {
        if (ProductType.INAPP.equals(type)
                && owned.stream().anyMatch(o -> o.type.equals(type) && o.purchase.getProducts().contains(productId))) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned"), null);
            return;
        }
        Purchase paid = null;
        for (Purchase p : handedIn) {
            if (p.getProducts().contains(productId)) {
                paid = p;
                break;
            }
        }
        if (paid == null) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            return;
        }
        handedIn.remove(paid);
        if (update != null) {
            owned.removeIf(o -> o.purchase.getPurchaseToken().equals(update.oldPurchaseToken));
        }
        owned.add(new Owned(paid, type));
        if (ProductType.INAPP.equals(type)) {
            history.add(new PurchaseHistoryRecord(paid.getOriginalJson(), paid.getSignature()));
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(paid);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /**
     * Answers a detail for every id asked, known or not, where Play leaves out products it does
     * not have.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        BillingResult result = result();
        List<ProductDetails> list = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (QueryProductDetailsParams.Product p : params.products) {
                list.add(new ProductDetails(p.productId, p.productType));
            }
        }
        main.post(() -> l.onProductDetailsResponse(result, list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        BillingResult result = result();
        List<SkuDetails> list = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (String sku : params.skus) {
                list.add(new SkuDetails(sku, params.type));
            }
        }
        main.post(() -> l.onSkuDetailsResponse(result, list));
    }

    public synchronized void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        BillingResult result = result();
        List<Purchase> list = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (Owned o : owned) {
                if (o.type.equals(params.productType)) {
                    list.add(o.purchase);
                }
            }
        }
        main.post(() -> l.onQueryPurchasesResponse(result, list));
    }

    /**
     * Lists every one-time purchase made through this client, newest first and repeats included,
     * and nothing for subscriptions, where Play gives the latest purchase of each product of
     * either type.
     */
    public synchronized void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        BillingResult result = result();
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK && ProductType.INAPP.equals(params.productType)) {
            list.addAll(history);
            Collections.reverse(list);
        }
        main.post(() -> l.onPurchaseHistoryResponse(result, list));
    }

    public synchronized void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        BillingResult result = result();
        if (result.getResponseCode() == BillingResponseCode.OK
                && !owned.removeIf(o -> ProductType.INAPP.equals(o.type)
                        && o.purchase.getPurchaseToken().equals(params.purchaseToken))) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        }
        BillingResult answer = result;
        main.post(() -> l.onConsumeResponse(answer, params.purchaseToken));
    }
}
