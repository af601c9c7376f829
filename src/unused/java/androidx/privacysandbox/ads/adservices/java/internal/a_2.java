/*
 * Groups callbacks that need two stored objects, d and e, into one class. They are a listener
 * fan-out, a future resolver, a native-ad load handler, a remote-config continuation, and hooks
 * that forward events. Each method casts d and e to the types it needs, and only invoke reads the
 * c code. The creator must therefore pair the object types with the interface the instance is used
 * through.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import common.AppLogger;

import ba.j_2;

import c6.b;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import coroutines.f0_2;

import java.util.Map;

import nativead.AdCallback;
import nativead.NativeAdManager;

import u2.s_2;

public final class a_2 implements CallbackToFutureAdapter.Resolver, NativeAd.OnNativeAdLoadedListener, p_2.a_2, c3.a_2.a_3, c6.a_2.a_3, Continuation {

    /**
     * Read only by invoke: 2 and 3 pick their own helpers, and any other value uses h0.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public a_2(int type, Object target, Object extra) {
        this.c = type;
        this.d = target;
        this.e = extra;
    }

    @Override
    public final void a(b result) {
        c6.a_2.a_3 first = (c6.a_2.a_3) this.d;
        c6.a_2.a_3 second = (c6.a_2.a_3) this.e;
        // first receives the result before second; if first throws, second is not called.
        first.a(result);
        second.a(result);
    }

    public final Object b(CallbackToFutureAdapter.Completer completer) {
        f0_2 future = (f0_2) this.d;
        Object extraValue = this.e;
        j_2.f(future, "$this_asListenableFuture");
        // Registers a handler built from the completer and the future through future.h. The value
        // returned, e, is what CallbackToFutureAdapter keeps as the resolver's debug tag.
        future.h(new CoroutineAdapterKt$asListenableFuture$1$1(completer, future));
        return extraValue;
    }

    @Override
    public final Object execute() {
        a3.j_2 service = (a3.j_2) this.d;
        s_2 request = (s_2) this.e;
        return service.c.p0(request);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdManager manager = (NativeAdManager) this.d;
        Context context = (Context) this.e;
        // Resets unitIndex to 0 and clears loading before the new ad is stored in nativeAd.
        manager.unitIndex = 0;
        manager.loading = false;
        manager.nativeAd = ad;
        AppLogger.log("NativeAdEcpm", "startLoadAd [LOADED] >  ADD TO STACK");
        AdCallback callback = manager.callback;
        if (callback != null) {
            callback.onAdClicked2();
        }
        // The ad is shown now only if the manager is attached; otherwise it stays in nativeAd.
        if (manager.attached) {
            manager.showAdInLayout(context);
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b configFetcher = (com.google.firebase.remoteconfig.internal.b) this.d;
        Map extraMap = (Map) this.e;
        int[] keys = com.google.firebase.remoteconfig.internal.b.k;
        // Passes 0L as the first argument to configFetcher.c, together with the finished task and
        // the map held in e.
        return configFetcher.c(0L, task, extraMap);
    }

    @Override
    public final void invoke(Object o) {
        switch (c) {
            case 2:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b.a_2) this.d, (ac) this.e, (com.applovin.exoplayer2.a.b) o);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b.a_2) this.d, (Exception) this.e, (com.applovin.exoplayer2.a.b) o);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b.a_2) this.d, (m_2) this.e, (com.applovin.exoplayer2.a.b) o);
                return;
        }
    }
}
