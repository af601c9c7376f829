package com.google.android.gms.ads;

import android.content.Context;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Empty here; the SDK starts initialising.
     */
    public static void initialize(Context context) {
    }
}
