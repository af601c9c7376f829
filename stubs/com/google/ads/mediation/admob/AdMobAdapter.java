package com.google.ads.mediation.admob;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
