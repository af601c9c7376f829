/*
 * Runs one of five unrelated deferred actions, chosen by an integer fixed at construction, so that
 * one Runnable type can carry several different jobs to an executor or handler. The constructor
 * stores the case index and up to three untyped arguments. run() switches on the index and casts
 * each argument to the type its case needs. The cases call the interceptor database's query
 * callback, show a loading dialog for an activity, chain a Task produced by a callable into a
 * TaskCompletionSource, make a session call, and publish a gauge metric.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import concurrency.SharedExecutors;

import app.ui.AlertHelper;
import app.ui.NonCancelableProgressDialog;

import dispatch.MetricDispatcher;

import listeners.OnFinishListener;

import logging.PerfLogger;

import sessions.SessionSnapshot;

import state.ProcessState;

public final class a_2 implements Runnable {
    /**
     * Selects the action in run(). Indexes 0 to 3 have their own case, and every other value, for
     * example 7, falls to the gauge-metric default.
     */
    public final int c;
    /**
     * Arguments for the chosen case. run() casts them to that case's types, so an argument of the
     * wrong type only fails, with a ClassCastException, when run() executes.
     */
    public final Object d;
    public final Object e;
    public final Object f;

    public a_2(int caseIndex, Object x, Object y, Object z) {
        this.c = caseIndex;
        this.d = x;
        this.e = y;
        this.f = z;
    }

    // Each case runs one deferred action on the captured arguments.
    @Override
    public final void run() {
        switch (this.c) {
            case 0: {
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) this.d;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.e;
                RoomDatabase.QueryCallback queryCallback = db.e;
                query.a();
                queryCallback.a();
            } return;
            case 1: {
                AlertHelper alertHelper = (AlertHelper) this.d;
                Activity activity = (Activity) this.e;
                OnFinishListener iFinish = (OnFinishListener) this.f;
                // The dialog is built once and kept on the helper, never for a missing or finishing
                // activity. A reshow also checks that the dialog is hidden.
                if (activity == null || activity.isFinishing()) {
                    return;
                } else if (alertHelper.progressDialog == null) {
                    alertHelper.progressDialog = new NonCancelableProgressDialog(activity, iFinish);
                    alertHelper.progressDialog.setMessage(activity.getString(com.calsanor.ms.office.document.R.string.message_loading));
                    alertHelper.progressDialog.setCancelable(false);
                    alertHelper.progressDialog.show();
                } else if (activity != null && !activity.isFinishing() && !alertHelper.progressDialog.isShowing()) {
                    try {
                        alertHelper.progressDialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("WindowManagerBad ", e.toString());
                    }
                }
            } return;
            case 2: {
                Callable callable = (Callable) this.d;
                Executor executor = (Executor) this.e;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.f;
                ExecutorService executorService = SharedExecutors.executor;
                // If call() throws, or its result is not a Task, the exception goes straight to
                // the completion source. Otherwise the continuation built from the completion
                // source runs on the given executor once the Task finishes.
                try {
                    ((Task) callable.call()).continueWith(executor, new androidx.core.view.inputmethod.a_2(taskCompletionSource, 6));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            } return;
            case 3: {
                SessionManager.c((SessionManager) this.d, (Context) this.e, (SessionSnapshot) this.f);
            } return;
            default: {
                MetricDispatcher publisher = (MetricDispatcher) this.d;
                GaugeMetric gaugeMetric = (GaugeMetric) this.e;
                ProcessState processState = (ProcessState) this.f;
                PerfLogger logger = MetricDispatcher.logger;
                PerfMetric.b newBuilder = PerfMetric.newBuilder();
                // copyOnWrite makes the builder's instance its own before setGaugeMetric changes
                // it, as protobuf-lite builders require.
                newBuilder.copyOnWrite();
                ((PerfMetric) newBuilder.instance).setGaugeMetric(gaugeMetric);
                publisher.dispatch(newBuilder, processState);
            } return;
        }
    }
}
