package com.google.android.gms.ads;

import android.os.Bundle;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // Extras dropped; the SDK passes them on.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
