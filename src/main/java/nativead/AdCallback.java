package nativead;

/**
 * The events of one ad (open, interstitial, banner or native): each screen overrides the ones it
 * reacts to.
 */
public abstract class AdCallback {

    /**
     * An optional hook, empty by default. show calls it before the load starts.
     */
    public void onLoadStart() {

    }

    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdTimeout() {
    }

    public void onAdShowed() {
    }

    /** The ad was not shown now: removed, not ready or in its time limit. */
    public void onAdSkipped() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    /**
     * The value is in micros of the given currency, as reported by the paid event.
     */
    public void onPaidEvent(long micros, String currencyCode) {
    }

    /** An open ad was shown when the app came back from the background. */
    public void onShowFromBackground() {
    }
}
