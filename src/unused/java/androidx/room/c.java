/*
 * Runs one of seven deferred actions chosen by the constructor's integer, each casting the two
 * stored arguments to its own types. The cases forward a window layout to a callback, complete a
 * one-shot deferred provider, run an operation that fails a future on error, force a high-priority
 * upload before releasing a latch, and sample memory. Index 0 calls the interceptor database's
 * callback, and indexes 2 and 3 make static calls. Any index outside 0 to 6 reaches the
 * memory-sampling default.
 */
package androidx.room;

import android.database.SQLException;
import android.util.Log;

import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import components.DeferredProvider;

import crashreport.CrashReport;

import gauges.MemorySampler;

import injection.DeferredValue;
import injection.ValueProvider;

import java.util.concurrent.CountDownLatch;

import logging.PerfLogger;

import reporting.ReportSender;

import scheduling.DeferredFuture;

import timing.SampleTime;

import transport.EventTransport;
import transport.SendPriority;

import transportlog.LogTags;

import transportruntime.DefaultTransport;
import transportruntime.SendRuntime;
import transportruntime.TransportTarget;

public final class c implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public c(int caseIndex, Object x, Object y) {
        this.c = caseIndex;
        this.d = x;
        this.e = y;
    }

    // Each case runs one deferred action on the captured arguments.
    @Override
    public final void run() {
        switch (c) {
            case 0: {
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) this.d;
                db.e.a();
            } return;
            case 1: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper wrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.d;
                WindowLayoutInfo newLayoutInfo = (WindowLayoutInfo) this.e;
                wrapper.c.accept(newLayoutInfo);
            } return;
            case 2: {
                g_2.a_2.g((g_2.a_2) this.d, (String) this.e);
            } return;
            case 3: {
                n_2.a_2.d((n_2.a_2) this.d, (com.applovin.exoplayer2.c.e) this.e);
            } return;
            case 4: {
                DeferredProvider provider = (DeferredProvider) this.d;
                ValueProvider resource = (ValueProvider) this.e;
                // provide() may take effect only once. delegate starts as UNSET, so a second call
                // finds it already set and throws before touching the handler.
                if (provider.delegate != DeferredProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.Handler handler;
                // The handler is taken and cleared, and the delegate is set, together under the
                // provider's lock. The handler is then called after the lock is released, so its
                // code does not run while the provider's monitor is held.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = resource;
                }
                handler.handle(resource);
            } return;
            case 5: {
                Runnable operation = (Runnable) this.d;
                DeferredFuture.Resolver listener = (DeferredFuture.Resolver) this.e;
                // An exception from the operation fails the outer future and is not rethrown,
                // unlike case 9 of e, which rethrows after failing.
                try {
                    operation.run();
                } catch (Exception ex) {
                    ((DeferredFuture.FutureResolver) listener).outer.fail(ex);
                }
            } return;
            case 6: {
                ReportSender sender = (ReportSender) this.d;
                CountDownLatch latch = (CountDownLatch) this.e;
                try {
                    EventTransport<CrashReport> using = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (using instanceof DefaultTransport) {
                        // Only a DefaultTransport exposes a transport context. The target derived
                        // from that context at HIGHEST priority is handed to the runtime's
                        // uploader.
                        TransportTarget target = ((DefaultTransport) using).transportContext.withPriority(priority);
                        SendRuntime.getInstance().uploader.upload(target, 1);
                    } else {
                        String tag = LogTags.tagFor("ForcedSender");
                        // Level 5 is Log.WARN, matching the Log.w call it guards.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", using));
                        }
                    }
                } catch (SQLException unused) {
                }
                // Reached after a completed upload call, after a transport of another type, or
                // after a swallowed SQLException, so the waiting thread is released in each of
                // those cases.
                latch.countDown();
            } return;
            default: {
                MemorySampler sampler = (MemorySampler) this.d;
                SampleTime frame = (SampleTime) this.e;
                PerfLogger logger = MemorySampler.logger;
                AndroidMemoryReading vmStats = sampler.readMemory(frame);
                // A null result from readMemory adds nothing to the readings.
                if (vmStats != null) {
                    sampler.readings.add(vmStats);
                }
            } return;
        }
    }
}
