/*
 * Another multi-interface callback whose four constructor values are reinterpreted per method:
 * owner, state and callback are cast to whatever each interface needs, and only invoke reads kind.
 * apply rebuilds stored events from a cursor, and onConsentInfoUpdateSuccess starts the consent
 * form flow that ends in ConsentFormCallback. invoke forwards a media analytics event, and
 * onActivityCreated sets up an ad unit detail screen.
 */
package ads.consent;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;

import com.applovin.exoplayer2.analytics.AnalyticsCollector;
import com.applovin.exoplayer2.analytics.AnalyticsListener;
import com.applovin.exoplayer2.source.LoadEventInfo;
import com.applovin.exoplayer2.source.MediaLoadData;
import com.applovin.exoplayer2.source.TrackGroupArray;
import com.applovin.exoplayer2.trackselection.TrackSelectionArray;
import com.applovin.exoplayer2.util.ListenerSet;
import com.applovin.impl.mediation.debugger.data.adunit.AdUnit;
import com.applovin.impl.mediation.debugger.ui.adunit.AdUnitDetailLauncher;
import com.applovin.impl.mediation.debugger.ui.list.ListItem;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.ActivityUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.ConsentFormLoader;
import com.google.android.gms.internal.consent_sdk.FormLoadedHandler;
import com.google.android.gms.internal.consent_sdk.ThreadUtil;

import java.util.HashMap;
import java.util.List;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import common.AppLogger;
import functions.UnaryFunction;
import persistence.EventStore;
import persistence.PersistedEvent;
import runtime.EncodedPayload;
import runtime.Event;
import runtime.TransportContext;
import transport.Encoding;

public final class TaggedCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ListenerSet.Event, ActivityUtils.ActivityCreatedListener, EventStore.Function {
    /**
     * In invoke, 1 selects the tracks-changed event and any other value selects the load event.
     */
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object callback;

    public TaggedCallback(int kind, Object owner, Object state, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    @Override // EventStore.Function
    public final Object apply(Object cursorObj) {
        EventStore eventStore = (EventStore) this.owner;
        List events = (List) this.state;
        TransportContext transportContext = (TransportContext) this.callback;
        Cursor cursor = (Cursor) cursorObj;
        // Each row becomes one PersistedEvent, added to the caller's list with the given transport
        // context. The columns are 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding
        // name, 5 inline payload, 6 optional code, 7 inline flag.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Any nonzero value in column 7 means the payload bytes sit in column 5 of the same
            // row.
            boolean inlinePayload = cursor.getInt(7) != 0;
            Event.Builder builder = new Event.Builder();
            builder.metadata = new HashMap<>();
            builder.setTransportName(cursor.getString(1));
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to EventStore.DEFAULT_ENCODING, the same rule as
                // in the split-payload branch.
                builder.setEncodedPayload(new EncodedPayload(encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName), cursor.getBlob(5)));
            } else {
                // the payload is stored in parts in a separate table
                String encodingName = cursor.getString(4);
                // Parts are fetched by event id and ordered by sequence_num, so the helper passed
                // to tryWithCursor rebuilds the bytes in stored order.
                builder.setEncodedPayload(new EncodedPayload(encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName),
                        (byte[]) EventStore.tryWithCursor(eventStore.getDb()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                        null, null, "sequence_num"), new androidx.core.content.b(18))));
            }
            // The code is set only when column 6 holds a value, so a NULL there leaves the
            // builder's default.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            Event event = builder.build();
            events.add(new PersistedEvent(id, transportContext, event));
        }
        return null;
    }

    @Override // ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.owner;
        ConsentInformation consentInformation = (ConsentInformation) this.state;
        UnaryFunction onCompleted = (UnaryFunction) this.callback;
        AppLogger.log(ConsentManager.TAG, "onConsentInfoUpdated");
        Dialog dialog = ConsentManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // isFormShowing guards against a second form. The flag is set before loading and only
        // ConsentFormCallback clears it on dismissal, so an update that arrives meanwhile reports
        // IGNORE instead.
        if (!ConsentManager.isFormShowing) {
            ConsentManager.isFormShowing = true;
            ConsentFormCallback formCallback = new ConsentFormCallback(activity, consentInformation, onCompleted);
            ConsentForm.OnLoadedListener listener = formCallback;
            // When ads can already be requested, no form is loaded and the loaded callback runs
            // directly with null. Otherwise loading must start on the main thread, which
            // checkMainThread enforces.
            if (ConsentComponents.get(activity).getConsentInformation().canRequestAds()) {
                formCallback.onConsentFormLoaded(null);
            } else {
                ConsentFormLoader formLoader = ConsentComponents.get(activity).getFormLoader();
                ThreadUtil.checkMainThread();
                formLoader.load(new FormLoadedHandler(activity, formCallback), listener::onConsentFormLoaded);
            }
        } else {
            onCompleted.invoke(ConsentManager.ConsentResult.IGNORE);
        }
    }

    @Override // ListenerSet.Event
    public final void invoke(Object value) {
        int i = this.kind;
        // Example: kind 0 or 2 goes to notifyLoadEvent with state as LoadEventInfo and callback as
        // MediaLoadData; only kind 1 goes to notifyTracksChanged.
        if (i != 1) {
            AnalyticsListener.EventTime ev = (AnalyticsListener.EventTime) this.owner;
            AnalyticsCollector.notifyLoadEvent(ev, (LoadEventInfo) this.state, (MediaLoadData) this.callback, (AnalyticsListener) value);
            return;
        }
        AnalyticsListener.EventTime ev2 = (AnalyticsListener.EventTime) this.owner;
        AnalyticsCollector.notifyTracksChanged(ev2, (TrackGroupArray) this.state, (TrackSelectionArray) this.callback, (AnalyticsListener) value);
    }

    @Override // ActivityUtils.ActivityCreatedListener
    public final void onActivityCreated(Activity activity) {
        // The created activity must be a MaxDebuggerAdUnitDetailActivity or the cast fails.
        AdUnitDetailLauncher.initializeActivity((AdUnit) this.owner, (ListItem) this.state, (SdkCore) this.callback, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
