/*
 * Wraps a CompletionCallback as a Runnable so it can be posted to a Handler or executor; running
 * it calls onComplete when a callback was supplied.
 */
package app.ui;


public final class DialogCallbackRunnable implements Runnable {
    public final AsyncTaskRunner.CompletionCallback callback;

    public DialogCallbackRunnable(AsyncTaskRunner.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
