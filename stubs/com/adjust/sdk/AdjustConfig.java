package com.adjust.sdk;

import android.content.Context;

/* Stand-in for the Adjust attribution SDK (not served here): accepts calls, sends nothing. */
public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel level) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }

    /**
     * Dropped, so never called; Adjust calls it with AdjustEventSuccess, not Object.
     */
    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
    }

    public interface OnEventTrackingSucceededListener {
        void onFinishedEventTrackingSucceeded(Object eventSuccess);
    }

    public interface OnEventTrackingFailedListener {
        void onFinishedEventTrackingFailed(Object eventFailure);
    }
}
