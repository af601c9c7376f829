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
        analytics.registerOnMeasurementEventListener(new FilteredEventListener(this));
        // Starts empty, so no events pass the filter until names are added.
        this.trackedNames = new HashSet();
    }
}
