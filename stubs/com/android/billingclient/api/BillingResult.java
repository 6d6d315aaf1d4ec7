/* Stand-in for the Play Billing 2.x client, which Maven Central does not serve: no store behind it, so it answers
 * "not purchased" (no products, no purchases, no history) unless a test sets what the store holds. */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    public BillingResult(int responseCode) { this.responseCode = responseCode; }
    public int getResponseCode() { return responseCode; }
}
