/*
 * Runs one of eleven deferred actions chosen by the constructor's integer, casting the two stored
 * arguments per case. Besides callback and static-call cases, it shows an ad dialog for a fragment
 * and builds and sends an in-app product-details query through a billing client. It also delivers
 * an event to a subscriber, applies a thread priority and StrictMode policy before running a task,
 * runs an operation that fails a future on error, and records CPU readings. Case 9 is the wrapper
 * that case 2 of b queues on a scheduler's executor.
 */
package androidx.room;

import android.app.Dialog;
import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;

import billing.BillingService;

import billingsupport.AnalyticsTracker;
import billingsupport.BillingEventFactory;
import billingsupport.ProductDetailsQuery;
import billingsupport.ProductDetailsTimeout;

import com.android.billingclient.api.f_2;
import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.n_2;
import com.calsanor.all.document.base.BaseFragment;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.firebase.perf.v1.CpuMetricReading;

import events.EventSubscriber;
import events.PublishedEvent;

import gauges.CpuSampler;

import iterables.IterableSizes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import logging.PerfLogger;

import popup.AdDialog;

import scheduling.DeferredFuture;
import scheduling.ThreadSettings;

import timing.SampleTime;

public final class e implements Runnable {
    /**
     * Indexes 0 to 9 pick a case; any other value, such as 10 or -1, runs the CPU-sampling
     * default.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public e(int caseIndex, Object x, Object y) {
        this.c = caseIndex;
        this.d = x;
        this.e = y;
    }

    // Each case runs one deferred action on the captured arguments.
    @Override
    public final void run() {
        switch (c) {
            case 0: {
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) d;
                db.e.a();
                return;
            }
            case 1: {
                g_2.a_2.j((g_2.a_2) d, (Exception) this.e);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) d,
                        (com.applovin.exoplayer2.d.g_2) this.e);
                return;
            }
            case 3: {
                w_2.a(((w_2) d), ((w_2.b) this.e));
                return;
            }
            case 4: {
                n_2.a_2.e((n_2.a_2) d, (com.applovin.exoplayer2.c.e) this.e);
                return;
            }
            case 5: {
                BaseFragment fragment = (BaseFragment) d;
                FragmentActivity activity = (FragmentActivity) this.e;
                int defaultState = BaseFragment.DEFAULT_STATE;
                // The dialog is created on first use and kept on the fragment, so later runs reuse
                // it and only call show() while it is hidden.
                if (fragment.adHelper == null) {
                    fragment.adHelper = new AdDialog(activity);
                }
                Dialog dialog = fragment.adHelper;
                if (!dialog.isShowing()) {
                    Dialog dialog2 = fragment.adHelper;
                    dialog2.show();
                    Dialog dialog3 = fragment.adHelper;
                    // Cancelling by an outside touch is turned off each time the dialog is shown.
                    dialog3.setCanceledOnTouchOutside(false);
                }
                return;
            }
            case 6: {
                Iterable list = (ArrayList) d;
                BillingService billingService = (BillingService) this.e;
                ArrayList queryProductDetailsParamsList = new ArrayList(IterableSizes.sizeHint(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String productId = (String) it.next();
                    // Each id becomes one product entry of type inapp. A null id is rejected only
                    // after its builder is filled, and the exception still aborts the whole query.
                    com.android.billingclient.api.e.b.a_2 builder = new com.android.billingclient.api.e.b.a_2();
                    builder.a = productId;
                    builder.b = "inapp";
                    if (productId == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    }
                    queryProductDetailsParamsList.add(new com.android.billingclient.api.e.b(builder));
                }
                com.android.billingclient.api.e.a_2 builder2 = new com.android.billingclient.api.e.a_2();
                // An empty input list makes the query fail here, before any billing client is
                // touched.
                if (queryProductDetailsParamsList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                } else {
                    // Distinct product types other than play_pass_subs are gathered, and more than
                    // one distinct type aborts the query. Every entry was built with type inapp.
                    HashSet hashSet = new HashSet();
                    Iterator it2 = queryProductDetailsParamsList.iterator();
                    while (it2.hasNext()) {
                        com.android.billingclient.api.e.b product = (com.android.billingclient.api.e.b) it2.next();
                        if (!"play_pass_subs".equals(product.b)) {
                            hashSet.add(product.b);
                        }
                    }
                    if (hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    } else {
                        builder2.a = zzu.zzj(queryProductDetailsParamsList);
                        com.android.billingclient.api.a_2 billingClient = billingService.billingClient;
                        // With no billing client on the service, the query is dropped and the
                        // listener is never called.
                        if (billingClient != null) {
                            com.android.billingclient.api.e params = new com.android.billingclient.api.e(builder2);
                            com.applovin.exoplayer2.i.n_2 listener = new com.applovin.exoplayer2.i.n_2(billingService, 2);
                            // Each of the three failure paths below records a failure event with
                            // its own first code (2, 20 or 25) and the second code 7. It then
                            // gives the listener the failure result and an empty list, so each of
                            // these paths still answers the listener.
                            if (!billingClient.m()) {
                                AnalyticsTracker tracker = billingClient.f;
                                com.android.billingclient.api.c result = f_2.j;
                                tracker.record(BillingEventFactory.failure(2, 7, result));
                                listener.c(result, new ArrayList<>());
                            } else if (!billingClient.p) {
                                zzb.zzj("BillingClient", "Querying product details is not supported.");
                                AnalyticsTracker tracker = billingClient.f;
                                com.android.billingclient.api.c result = f_2.o;
                                tracker.record(BillingEventFactory.failure(20, 7, result));
                                listener.c(result, new ArrayList<>());
                            } else if (billingClient.r(new ProductDetailsQuery(billingClient, params, listener), 30000L,
                                    new ProductDetailsTimeout(billingClient, listener), billingClient.n()) == null) {
                                com.android.billingclient.api.c result = billingClient.p();
                                billingClient.f.record(BillingEventFactory.failure(25, 7, result));
                                listener.c(result, new ArrayList<>());
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                // Only the entry's key is used, as the subscriber; its value is ignored.
                Map.Entry it = (Map.Entry) d;
                PublishedEvent event = (PublishedEvent) this.e;
                ((EventSubscriber) it.getKey()).onEvent(event);
                return;
            }
            case 8: {
                ThreadSettings toPrioritize = (ThreadSettings) d;
                Runnable toRun = (Runnable) this.e;
                // Priority and policy are set on the thread that runs this case and are not
                // restored after toRun returns, so they stay in effect for later work on that
                // thread.
                android.os.Process.setThreadPriority(toPrioritize.priority);
                StrictMode.ThreadPolicy nextPolicy = toPrioritize.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (nextPolicy != null) {
                    StrictMode.setThreadPolicy(nextPolicy);
                }
                toRun.run();
                return;
            }
            case 9: {
                Runnable operation = (Runnable) d;
                DeferredFuture.Resolver listener = (DeferredFuture.Resolver) this.e;
                try {
                    operation.run();
                    return;
                } catch (Exception ex) {
                    ((DeferredFuture.FutureResolver) listener).outer.fail(ex);
                    throw ex;
                }
            }
            default: {
                CpuSampler sampler = (CpuSampler) d;
                SampleTime frame = (SampleTime) this.e;
                PerfLogger logger = CpuSampler.logger;
                CpuMetricReading cpuMetric = sampler.readCpu(frame);
                // A null reading from readCpu is skipped, so readings holds only real samples.
                if (cpuMetric != null) {
                    sampler.readings.add(cpuMetric);
                }
                return;
            }
        }
    }
}
