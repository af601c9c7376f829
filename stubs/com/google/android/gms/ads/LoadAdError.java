package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Every load of the stand-in ends here: "no fill", reported on the main thread as the SDK does. */
    static void reportNoFill(FailureReceiver receiver) {
        new Handler(Looper.getMainLooper()).post(() -> receiver.onFailed(new LoadAdError(3, "No fill.")));
    }

    interface FailureReceiver {
        void onFailed(LoadAdError error);
    }
}
