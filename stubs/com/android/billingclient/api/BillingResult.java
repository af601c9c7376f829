package com.android.billingclient.api;

/* Stand-in for Play Billing (not served here): connects, lists the products asked for, owns nothing; a purchase ends unpaid. Only a test may mark a product owned (markOwnedForTest). */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        // Always empty here, unlike Play Billing's debug text.
        return "";
    }
}
