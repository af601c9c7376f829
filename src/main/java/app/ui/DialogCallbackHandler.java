/*
 * Adapts a CompletionCallback to a Handler callback: each message, whatever it contains, fires
 * onComplete once, and returning true marks it handled so the Handler's own handleMessage is
 * skipped.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public final class DialogCallbackHandler implements Handler.Callback {
    public final AsyncTaskRunner.CompletionCallback callback;

    public DialogCallbackHandler(AsyncTaskRunner.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (this.callback != null) {
            this.callback.onComplete();
        }
        return true;
    }
}
