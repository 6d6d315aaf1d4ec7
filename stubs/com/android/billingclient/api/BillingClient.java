/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }
    public static final class SkuType { public static final String INAPP = "inapp"; public static final String SUBS = "subs"; }

    /** What the store offers (sku to price) and which skus a purchase flow completes for: empty unless a test sets them. */
    private static final Map<String, String> offered = new LinkedHashMap<>();
    private static final List<String> owned = new ArrayList<>();
    private static boolean flowCompletes = false;

    /** For tests only: the store offers these prices, and a launched flow for a sku completes as bought. */
    public static void setStoreForTest(Map<String, String> prices, boolean purchaseFlowCompletes) {
        offered.clear();
        offered.putAll(prices);
        flowCompletes = purchaseFlowCompletes;
    }

    /** For tests only: forget what was offered and bought. */
    public static void resetStoreForTest() {
        offered.clear();
        owned.clear();
        flowCompletes = false;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder enablePendingPurchases() { return this; }
        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public BillingClient build() { return new BillingClient(listener); }
    }

    /**
     * Reports OK at once, on the caller's thread; the real client connects to the Play service and
     * answers later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            if (offered.containsKey(sku)) list.add(new SkuDetails(sku, offered.get(sku)));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        for (String sku : owned) list.add(new PurchaseHistoryRecord(sku));
        responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        if (sku == null || !offered.containsKey(sku)) return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
        if (owned.contains(sku)) return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
        if (!flowCompletes) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            return new BillingResult(BillingResponseCode.OK);
        }
        owned.add(sku);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase(sku));
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Answers OK but leaves the sku owned, unlike the real client, after which a consumed item can
     * be bought again.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.token);
    }
}
