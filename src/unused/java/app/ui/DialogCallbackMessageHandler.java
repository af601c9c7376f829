/*
 * Handler callback that fires the stored CompletionCallback, if there is one, for each message. It
 * returns true in both branches, so the Handler's own handleMessage never runs for messages routed
 * here.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public final class DialogCallbackMessageHandler implements Handler.Callback {
    public final AsyncTaskRunner.CompletionCallback callback;

    public DialogCallbackMessageHandler(AsyncTaskRunner.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        AsyncTaskRunner.CompletionCallback completionCallback = this.callback;
        if (completionCallback != null) {
            completionCallback.onComplete();
            return true;
        }
        return true;
    }
}
