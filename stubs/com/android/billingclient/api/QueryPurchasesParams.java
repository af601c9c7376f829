package com.android.billingclient.api;

/* Stand-in for Play Billing (not served here): connects, lists the products asked for, owns nothing; a purchase ends unpaid. Only a test may mark a product owned (markOwnedForTest). */
public final class QueryPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            // Type ignored here; Play Billing keeps and requires it.
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
