/*
 * Holds a Handler and a pending Runnable. cancel removes the Runnable if both are set and then
 * clears both, so a second cancel does nothing.
 */
package ads.flow;

import android.os.Handler;

import common.AppLogger;

public final class TimeoutScheduler {
    public Handler handler;
    public Runnable task;
    public long timeoutMillis = 3 * 1000;

    public final void cancel() {
        AppLogger.debug("TimeoutUtils", "Remove CallBack");
        if (this.handler != null && this.task != null) {
            this.handler.removeCallbacks(this.task);
        }
        this.handler = null;
        this.task = null;
    }
}
