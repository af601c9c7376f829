package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import java.util.HashSet;

import relay.EventRelay;

public final class EventTracker
{
    public EventConnector.Listener callback;
    public HashSet trackedNames;

    public EventTracker(AppMeasurementSdk analytics, EventRelay callback)
    {
        this.callback = callback;
        // Starts empty, so no events pass the filter until names are added. It is set before the
        // listener is registered, which may be called at once on another thread.
        this.trackedNames = new HashSet();
        analytics.registerOnMeasurementEventListener(new FilteredEventListener(this));
    }
}
