/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;
    private BillingFlowParams(SkuDetails skuDetails) { this.skuDetails = skuDetails; }
    public static Builder newBuilder() { return new Builder(); }
    public static final class Builder {
        private SkuDetails skuDetails;
        public Builder setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }
        public BillingFlowParams build() { return new BillingFlowParams(skuDetails); }
    }
}
