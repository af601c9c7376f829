package com.google.android.ump;

/* Stand-in for the UMP consent SDK (not served here): consent is not required, ads may be requested. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
