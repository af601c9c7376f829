package nativead;

public abstract class AdCallback {

    public abstract void onAdFailed();

    public abstract void onAdClicked2();

    /**
     * An optional hook, empty by default. show calls it before the load starts.
     */
    public void onLoadStart() {

    }

    /**
     * The value is in micros of the given currency, as reported by the paid event.
     */
    public abstract void onRevenue(long micros, String currencyCode);
}
