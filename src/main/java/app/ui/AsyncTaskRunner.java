/*
 * Process-wide singleton that posts runnables to a main-looper Handler, either at once or after a
 * delay. It also runs a TaskListener through BackgroundTask: onStart runs on a pool thread, then
 * onCompleted, or onCancel if the task was cancelled, runs on the main thread. BackgroundTask
 * keeps the listener from doInBackground so those later main-thread callbacks can reach it.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class AsyncTaskRunner {
    public static AsyncTaskRunner instance;
    public ArrayList tasks = new ArrayList();

    public static AsyncTaskRunner getInstance() {
        if (instance == null) {
            instance = new AsyncTaskRunner();
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs task on the main thread. */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** Runs task on the main thread after delayMillis. */
    public void delayedCallback(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Runs listener's onStart off the main thread, then its onCompleted on it. */
    public void executeAsync(TaskListener listener) {
        // THREAD_POOL_EXECUTOR rather than the serial default, so several tasks can run at the
        // same time.
        new BackgroundTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new TaskListener[]{listener});
    }

    public interface CompletionCallback {
        void onComplete();
    }

    public interface TaskListener {
        void onCancel();

        void onCompleted();

        void onStart();
    }

    public static final class BackgroundTask extends AsyncTask {
        public TaskListener listener;

        @Override // android.os.AsyncTask
        public final Object doInBackground(Object[] params) {
            // The listener arrives as the only element of the array built by executeAsync.
            TaskListener taskListener = ((TaskListener[]) params)[0];
            this.listener = taskListener;
            if (taskListener != null) {
                taskListener.onStart();
            }
            return null;
        }

        @Override // android.os.AsyncTask
        public final void onCancelled() {
            // Runs in place of onPostExecute once a task is cancelled, so a listener gets
            // onCompleted or onCancel, not both.
            super.onCancelled();
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onCancel();
            }
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Object result) {
            // doInBackground always returns null, so the cast to Void holds.
            super.onPostExecute((Void) result);
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onCompleted();
            }
        }
    }
}
