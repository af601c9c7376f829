/*
 * Repackages each measurement event that has an origin and whose name is not in
 * EventNames.excluded. The bundle holds the name, the timestamp and the original params, and it
 * goes to the bridge's relay with code 3.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import relay.EventRelay;

public final class EventForwarder
        implements AppMeasurementSdk.OnEventListener {
    public final EventBridge owner;
    
    public EventForwarder(EventBridge ref) {
        this.owner = ref;
    }
    
    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if ((origin != null) && (!EventNames.excluded.contains(name))) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            ((EventRelay) this.owner.callback).dispatch(3, bundle);
        }
    }
}
