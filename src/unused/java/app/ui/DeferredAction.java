/*
 * Runnable carrying a type code and three untyped objects, which run casts according to that code.
 * Code 0 shows a non-cancelable progress dialog on the given AlertHelper. Code 1 wraps a runnable
 * and a callback in one task and submits it through the first object. Code 2 calls GaugeManager
 * with a session id and a state. Any other code wraps a network metric in a PerfMetric and hands
 * it on with the third object. The second constructor fixes code 2.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;

public final class DeferredAction implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AlertHelper alertHelper = (AlertHelper) this.first;
                Activity context = (Activity) this.second;
                String message = (String) this.third;
                // Only null is checked here, unlike AlertHelper.showLoadingDialog, so a dialog
                // that exists but is hidden blocks a new one.
                if (alertHelper.progressDialog == null) {
                    alertHelper.progressDialog = new ProgressDialog(context);
                    alertHelper.progressDialog.setMessage(message);
                    alertHelper.progressDialog.setCancelable(false);
                    alertHelper.progressDialog.show();
                    return;
                }
                return;
            case 1:
                h5.g_2 executor = (h5.g_2) this.first;
                Runnable runnable = (Runnable) this.second;
                h5.h_2.b callback = (h5.h_2.b) this.third;
                executor.c.execute(new androidx.room.c(5, runnable, callback));
                return;
            case 2:
                // The session id sits in third and the state in second, matching how the second
                // constructor stores them.
                GaugeManager.c((GaugeManager) this.first, (String) this.third, (u6.b) this.second);
                return;
            default:
                s6.d_2 manager = (s6.d_2) this.first;
                NetworkRequestMetric aggregateMetric = (NetworkRequestMetric) this.second;
                u6.b iid = (u6.b) this.third;
                m6.a_2 logger = s6.d_2.t;
                // Throws NullPointerException early when the first object is null.
                manager.getClass();
                PerfMetric.b newBuilder = PerfMetric.newBuilder();
                // A protobuf-lite builder may share its message; copyOnWrite gives it a private
                // copy before the field is set directly on instance.
                newBuilder.copyOnWrite();
                ((PerfMetric) newBuilder.instance).setNetworkRequestMetric(aggregateMetric);
                manager.c(newBuilder, iid);
                return;
        }
    }

    public DeferredAction(GaugeManager gaugeManager, String sessionId, u6.b processState) {
        this.type = 2;
        this.first = gaugeManager;
        this.third = sessionId;
        this.second = processState;
    }
}
