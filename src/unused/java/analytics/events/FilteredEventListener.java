/*
 * Passes on only events whose names are in the tracker's trackedNames set. It sends the relay,
 * with code 2, a bundle with one events entry holding zzii.zza's result for the name, or the raw
 * name when that result is null.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzii;

import relay.EventRelay;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
    public final EventTracker tracker;

    public FilteredEventListener(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (this.tracker.trackedNames.contains(name)) {
            Bundle bundle = new Bundle();
            String event = zzii.zza(name);
            bundle.putString("events", event != null ? event : name);
            ((EventRelay) this.tracker.callback).dispatch(2, bundle);
        }
    }
}
