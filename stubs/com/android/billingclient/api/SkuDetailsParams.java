/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
public final class SkuDetailsParams {
    final List<String> skus;
    private SkuDetailsParams(List<String> skus) { this.skus = skus; }
    public static Builder newBuilder() { return new Builder(); }
    public static final class Builder {
        private List<String> skus = new ArrayList<>();
        public Builder setSkusList(List<String> skus) { this.skus = new ArrayList<>(skus); return this; }
        /**
         * Ignores the type; the real client queries by it.
         */
        public Builder setType(String type) { return this; }
        public SkuDetailsParams build() { return new SkuDetailsParams(skus); }
    }
}
