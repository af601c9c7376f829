/*
 * Registers an EventForwarder on the measurement SDK when constructed and keeps the relay that the
 * forwarder later casts back and dispatches to.
 */
package analytics.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import relay.EventRelay;

public final class EventBridge {
    public EventConnector.Listener callback;

    public EventBridge(AppMeasurementSdk analytics, EventRelay callback) {
        this.callback = callback;
        analytics.registerOnMeasurementEventListener(new EventForwarder(this));
    }
}
