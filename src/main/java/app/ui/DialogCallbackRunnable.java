package app.ui;


/**
 * Runs the pending callback's onComplete when posted. A null callback makes this a no-op.
 */
public final class DialogCallbackRunnable implements Runnable {
    public final AsyncTaskRunner.CompletionCallback callback;

    public DialogCallbackRunnable(AsyncTaskRunner.CompletionCallback pendingCallback) {
        this.callback = pendingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AsyncTaskRunner.CompletionCallback completionCallback = this.callback;
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }
}
