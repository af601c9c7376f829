package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
