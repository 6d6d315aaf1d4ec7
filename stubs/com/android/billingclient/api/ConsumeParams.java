/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

public final class ConsumeParams {
    final String token;
    private ConsumeParams(String token) { this.token = token; }
    public static Builder newBuilder() { return new Builder(); }
    public static final class Builder {
        private String token;
        public Builder setPurchaseToken(String token) { this.token = token; return this; }
        /**
         * Drops the payload; the real builder keeps it.
         */
        public Builder setDeveloperPayload(String payload) { return this; }
        public ConsumeParams build() { return new ConsumeParams(token); }
    }
}
