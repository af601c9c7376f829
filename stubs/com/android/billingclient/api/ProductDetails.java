package com.android.billingclient.api;

/* Stand-in for Play Billing (not served here): connects, lists the products asked for, owns nothing; a purchase ends unpaid. Only a test may mark a product owned (markOwnedForTest). */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The stand-in store knows no prices. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            // An empty string here, where Play Billing gives the localized price the store shows.
            return "";
        }
    }
}
