/*
 * Runs when the fetch time limit passes. If no completion has marked the state ready, it sets
 * timedOut, which makes FlowCompleteListener ignore a late result, and reports the timeout;
 * otherwise it clears timedOut.
 */
package ads.flow;

import common.AppLogger;

public final class FlowTimeoutTask
        implements Runnable {
    public final FlowState.FlowCallback callback;
    public final FlowState owner;

    public FlowTimeoutTask(FlowState state, FlowState.FlowCallback callback) {
        this.owner = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.fetching = false;
        if (!this.owner.ready) {
            AppLogger.info("e", "TIMES OUT");
            this.owner.timedOut = true;
            if (this.callback != null)
                this.callback.onTimeout();
        } else {
            this.owner.timedOut = false;
        }
    }
}
