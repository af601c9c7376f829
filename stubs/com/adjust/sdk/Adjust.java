package com.adjust.sdk;

/* Stand-in for the Adjust attribution SDK (not served here): accepts calls, sends nothing. */
public final class Adjust {
    private Adjust() {
    }

    /**
     * Empty; the Adjust SDK starts its tracking here.
     */
    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
