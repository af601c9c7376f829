/*
 * Bundles seven unrelated callback interfaces behind one target object. Each method casts target
 * to the type it needs and forwards to it, so an instance only works for the interface that
 * matches what it was built with; any other method throws ClassCastException. The methods cover a
 * Crashlytics native component becoming available, grouping event metadata from a cursor, a
 * finished image task, rescheduling stored transport contexts, a consent-info update failure,
 * bridging a Task into a TaskCompletionSource, and a remote config fetch result.
 */
package ads.consent;

import android.app.Dialog;
import android.database.Cursor;
import android.util.Log;

import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;
import common.AppLogger;
import functions.UnaryFunction;
import inject.Deferred;
import inject.Provider;
import persistence.EventStore;
import runtime.TransportContext;
import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;
import app.ui.AsyncTaskRunner;
import app.ui.PrefsUtils;

public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, AsyncTaskRunner.CompletionCallback, SynchronizationGuard.CriticalSection, EventStore.Function, Deferred.Handler, Continuation, OnSuccessListener {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override // Deferred.Handler
    public final void onComponentAvailable(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableComponent.set((NativeComponent) provider.get());
    }

    @Override // EventStore.Function
    public final Object apply(Object cursorObj) {
        Map metadataByEvent = (Map) this.target;
        Cursor cursor = (Cursor) cursorObj;
        // Groups rows by the id in column 0: the first row for an id creates its set and later
        // rows add to it, e.g. rows (5,a,b) and (5,c,d) give one entry 5 holding two Metadata.
        // Fills the caller's map in place and returns null.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) metadataByEvent.get(id);
            if (set == null) {
                set = new HashSet<>();
                metadataByEvent.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // AsyncTaskRunner.CompletionCallback
    public final void onComplete() {
        ViewImageActivity.onTaskCompleted((ViewImageActivity) this.target);
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        WorkInitializer loadThread = (WorkInitializer) this.target;
        // Every context the store reports as active is passed to the scheduler along with the
        // value 1.
        Iterator<TransportContext> it = loadThread.eventStore.loadActiveContexts().iterator();
        while (it.hasNext()) {
            TransportContext session = it.next();
            loadThread.scheduler.schedule(session, 1);
        }
        return null;
    }

    @Override // ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError error) {
        UnaryFunction onCompleted = (UnaryFunction) this.target;
        String tag = ConsentManager.TAG;
        // Builds code: message, e.g. error code 2 with message x gives 2: x.
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.errorCode), error.message}, 2));
        AppLogger.log(tag, message);
        // The loading dialog is closed before reporting, so it does not stay on screen after the
        // failure.
        Dialog dialog = ConsentManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        PrefsUtils.putString(ConsentManager.consentStatusKey, "LOAD_ERROR");
        onCompleted.invoke(ConsentManager.ConsentResult.LOAD_ERROR);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // A failed task with no exception, such as a canceled one, leaves source unresolved; the
        // try variants do not throw when source already has a result.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        RemoteConfigManager.handleFetchResult((RemoteConfigManager) this.target, (Boolean) value);
    }
}
