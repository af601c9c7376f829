package com.android.billingclient.api;

/* Stand-in for Play Billing (not served here): connects, lists the products asked for, owns nothing; a purchase ends unpaid. Only a test may mark a product owned (markOwnedForTest). */
public final class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Token discarded; Play Billing stores it and requires it.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
