/*
 * Runs one of four deferred actions picked by the integer given to the constructor, with up to
 * three arguments stored as Objects and cast in run(). The cases call the interceptor database's
 * query callback, make a static call with three captured objects, hand an operation to a
 * scheduler's executor, and pass a key and a config snapshot to a BiConsumer.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.google.android.gms.common.util.BiConsumer;

import java.util.regex.Pattern;

import scheduling.DeferredFuture;
import scheduling.ExecutorScheduler;

import settings.ConfigSnapshot;
import settings.ConfigValueReader;

public final class b implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public b(int caseIndex, Object x, Object y, Object z) {
        this.c = caseIndex;
        this.d = x;
        this.e = y;
        this.f = z;
    }

    // Each case runs one deferred action on the captured arguments.
    @Override
    public final void run() {
        switch (c) {
            case 0: {
                QueryInterceptorDatabase db = (QueryInterceptorDatabase) this.d;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.e;
                RoomDatabase.QueryCallback queryCallback = db.e;
                query.a();
                queryCallback.a();
                return;
            }
            case 1: {
                q_2.a_2 resourceReleaser = (q_2.a_2) this.d;
                q_2 vp = (q_2) this.e;
                m_2 vpResource = (m_2) this.f;
                q_2.a_2.c(resourceReleaser, vp, vpResource);
                return;
            }
            case 2: {
                ExecutorScheduler scheduler = (ExecutorScheduler) this.d;
                Runnable operation = (Runnable) this.e;
                DeferredFuture.Resolver listener = (DeferredFuture.Resolver) this.f;
                // The operation is wrapped in case 9 of e instead of being run here. It therefore
                // executes on the scheduler's executor, and any exception it throws fails the
                // resolver's outer future before being rethrown.
                scheduler.executor.execute(new e(9, operation, listener));
                return;
            }
            default: {
                BiConsumer consumer = (BiConsumer) this.d;
                String key = (String) this.e;
                ConfigSnapshot value = (ConfigSnapshot) this.f;
                Pattern pattern = ConfigValueReader.valuePattern;
                consumer.accept(key, value);
                return;
            }
        }
    }
}
