/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    public SkuDetails(String sku, String price) { this.sku = sku; this.price = price; }
    public String getSku() { return sku; }
    public String getPrice() { return price; }
}
