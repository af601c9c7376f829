package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/* Stand-in for the AdMob SDK (not served here): no ad ever loads; every load reports a failure at once. */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean multiple) {
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            // All options are dropped here; the SDK applies them to the loaded ad.
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
