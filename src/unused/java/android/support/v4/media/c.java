/*
 * Runs one of several deferred actions, chosen by the integer given at construction. Each case
 * casts the two stored objects to the types it needs and runs a short callback body. The caller
 * must pair the type code with objects of matching types, or run() fails with a
 * ClassCastException. The cases schedule a delayed task on the main looper, send table
 * invalidations to observers, run a command and then notify a TransactionExecutor, forward to
 * static helpers, report a runnable's outcome to a listener, lazily open shared preferences, and
 * collect a memory reading.
 */
package android.support.v4.media;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.o_2;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$1;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import ba.j_2;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.m.n_2;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import h5.h_2;
import h5.h_2$a;

import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import k6.v_2;

import app.misc.g_2;

import t6.f_2;

public final class c implements Runnable {

    /**
     * Selects the branch in run(). Values 0, 1, 2 and 4 to 8 have their own cases; 3 and any value
     * outside 0–8 take the default branch.
     */
    public final int c;
    /**
     * The main object of the action; its expected type depends on c, and e carries the second
     * argument in the same way.
     */
    public final Object d;
    public final Object e;

    public c(int type, Object target, Object extra) {
        this.c = type;
        this.d = target;
        this.e = extra;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0:
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.d;
                Context context = (Context) this.e;
                initializer.getClass();
                Handler handler;
                // API 28 and above get their handler from Handler28Impl.a; older releases use a
                // plain Handler on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.Handler28Impl.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so the jitter is 0–999 ms and the post fires
                // 5000–5999 ms later; for example, a draw of 250 gives 5250 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new o_2(context, 3), delay + 5000);
                break;
            case 1:
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) this.d;
                String[] tables = (String[]) this.e;
                int callbackValue = MultiInstanceInvalidationClient$callback$1.d;
                j_2.f(client, "this$0");
                j_2.f(tables, "$tables");
                InvalidationTracker tracker = client.b;
                // The observers receive a copy of the table names, not the caller's array.
                String[] copy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                j_2.f(copy, "tables");
                // The loop holds the lock on tracker.k, so the observer map cannot change while it
                // is walked.
                synchronized (tracker.k) {
                    for (Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry : tracker.k) {
                        j_2.e(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer key = entry.getKey();
                        InvalidationTracker.ObserverWrapper value = entry.getValue();
                        key.getClass();
                        // Observers of class MultiInstanceInvalidationClient$1 are skipped; every
                        // other wrapper gets the copied table names.
                        if (!(key instanceof MultiInstanceInvalidationClient$1)) {
                            value.b(copy);
                        }
                    }
                    g_2 unit = g_2.a;
                }
                break;
            case 2:
                Runnable command = (Runnable) this.d;
                TransactionExecutor executor = (TransactionExecutor) this.e;
                j_2.f(command, "$command");
                j_2.f(executor, "this$0");
                // executor.a() is in finally, so it is called after the command even when the
                // command throws; that exception still leaves run().
                try {
                    command.run();
                } finally {
                    executor.a();
                }
                break;
            case 4:
                com.applovin.exoplayer2.b.g_2.a_2.h((com.applovin.exoplayer2.b.g_2.a_2) this.d, (e) this.e);
                break;
            case 5:
                n_2.a_2.h((n_2.a_2) this.d, (com.applovin.exoplayer2.m.o_2) this.e);
                break;
            case 6:
                n_2.a_2.a((n_2.a_2) this.d, (Exception) this.e);
                break;
            case 7:
                Runnable runnable = (Runnable) this.d;
                h_2.b listener = (h_2.b) this.e;
                // On success, i(null) is called on the listener's outer object. Any Exception from
                // the runnable, or from i(null) itself, is caught and passed to j, so it does not
                // escape run().
                try {
                    runnable.run();
                    ((h_2$a) listener).this$0.i(null);
                } catch (Exception exception) {
                    ((h_2$a) listener).this$0.j(exception);
                }
                break;
            case 8:
                v_2 holder = (v_2) this.d;
                Context context2 = (Context) this.e;
                // Opens the preferences at most once: an existing holder.a or a null context
                // leaves the field unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (holder.a == null && context2 != null) {
                    holder.a = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            default:
                r6.d_2 collector = (r6.d_2) this.d;
                f_2 input = (f_2) this.e;
                m6.a_2 sampler = r6.d_2.f;
                // A null reading from collector.b(input) is dropped, so only non-null readings are
                // added to the collector's b collection.
                AndroidMemoryReading reading = collector.b(input);
                if (reading != null) {
                    collector.b.add(reading);
                }
                break;
        }
    }
}
