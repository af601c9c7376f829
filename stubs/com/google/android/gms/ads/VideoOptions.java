package com.google.android.gms.ads;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            // Ignored here; the SDK keeps it.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
