/*
 * Relays each paid event of a native ad to its manager's callback, reading owner.callback when the
 * event fires; with no callback set the event is dropped.
 */
package nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public final NativeAdManager owner;

    public PaidEventForwarder(NativeAdManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onPaidEvent(@NonNull AdValue value) {
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onPaidEvent(value.getValueMicros(), value.getCurrencyCode());
        }
    }
}
