/*
 * A lazily created singleton that holds an ObjectPool built with 8, an AppLogger and a ratio
 * starting at 0. Its session listener and session registry slots start null.
 */
package omid.session;

import common.AppLogger;
import omidevents.ChangeListener;
import omidevents.SessionListener;
import pool.ObjectPool;
import state.StateListener;

public final class OmidManager implements ChangeListener, StateListener {
    public static OmidManager instance;
    public float ratio = 0.0F;

    public final ObjectPool pool;
    public final AppLogger clock;

    public SessionListener sessionListener;
    public SessionRegistry registry;

    public static OmidManager getInstance() {
        // The first call builds the pool, the logger and the instance; later calls return that
        // same instance.
        if (instance == null) {
            AppLogger clock = new AppLogger();
            ObjectPool pool = new ObjectPool(8);
            instance = new OmidManager(pool, clock);
        }
        return instance;
    }

    public OmidManager(ObjectPool pool, AppLogger clock) {
        this.pool = pool;
        this.clock = clock;
    }
}
