/*
 * Handles a failed remote config fetch by clearing the shared fetching flag, logging the message
 * and telling the callback. It leaves ready and timedOut alone, so a pending FlowTimeoutTask can
 * still report a timeout.
 */
package ads.flow;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import common.AppLogger;

public final class FlowFailureListener
        implements OnFailureListener {
    public final FlowState.FlowCallback callback;
    public final FlowState owner;

    public FlowFailureListener(FlowState state, FlowState.FlowCallback callback) {
        this.owner = state;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.owner.fetching = false;
        AppLogger.info("e", "Task UNSUCCESSFUL: " + e.getMessage());

        if (this.callback != null)
            this.callback.onFailed();
    }
}
