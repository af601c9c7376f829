package com.google.android.ump;

import android.app.Activity;

/* Stand-in for the UMP consent SDK (not served here): consent is not required, ads may be requested. */
public class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Succeeds at once, never calling onFailure; the SDK queries a server and may fail.
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** True once the consent information was updated: consent is not required here. */
    public boolean canRequestAds() {
        return updated;
    }

    public void reset() {
        updated = false;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
