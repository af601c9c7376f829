package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
