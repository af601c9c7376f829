package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
