/*
 * Runs one of three deferred actions chosen by the constructor's integer: index 0 calls the
 * interceptor database's callback, index 1 makes a static call with three captured objects, and
 * every other index publishes a trace metric.
 */
package androidx.room;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import dispatch.MetricDispatcher;

import logging.PerfLogger;

import state.ProcessState;

public final class d_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public d_2(int caseIndex, Object x, Object y, Object z) {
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
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) d;
                db.e.a();
            } return;
            case 1: {
                g_2.a_2 resourceReleaser = (g_2.a_2) d;
                v_2 request = (v_2) this.e;
                h_2 response = (h_2) this.f;
                g_2.a_2.f(resourceReleaser, request, response);
            } return;
            default: {
                MetricDispatcher sender = (MetricDispatcher) d;
                TraceMetric traceMetric = (TraceMetric) this.e;
                ProcessState processState = (ProcessState) this.f;
                PerfLogger logger = MetricDispatcher.logger;
                PerfMetric.b newBuilder = PerfMetric.newBuilder();
                // The trace metric is wrapped in a fresh PerfMetric builder, made writable by
                // copyOnWrite. The builder itself then goes to dispatch with the process state,
                // the same path the gauge case of a_2 uses.
                newBuilder.copyOnWrite();
                ((PerfMetric) newBuilder.instance).setTraceMetric(traceMetric);
                sender.dispatch(newBuilder, processState);
            } return;
        }
    }
}
