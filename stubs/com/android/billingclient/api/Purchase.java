/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

public final class Purchase {
    public static final class PurchaseState { public static final int UNSPECIFIED_STATE = 0; public static final int PURCHASED = 1; public static final int PENDING = 2; }
    private final String sku;
    private boolean acknowledged;
    public Purchase(String sku) { this.sku = sku; }
    public String getSku() { return sku; }
    /**
     * Always PURCHASED here; the real store can report PENDING.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return acknowledged; }
    void acknowledge() { acknowledged = true; }
    public String getPurchaseToken() { return "token-" + sku; }
    public String getDeveloperPayload() { return ""; }
}
