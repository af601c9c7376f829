/*
 * Puts several single-method callbacks into one class, so one object can be handed to any API that
 * expects one of them. They are an activity-result handler, an IME commit-content listener, Play
 * Services task continuations, and delegating execute, invoke and c hooks. Only then(Task) reads
 * the c_3 code. The other methods ignore it and cast d to the one type they need, so the creator
 * must pass a d that matches the interface the instance will be used through. A mismatch shows up
 * as a ClassCastException when the callback fires, not at construction.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.c;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import ba.j_2;

import com.applovin.exoplayer2.l.p_2;
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.ui.PrefsUtils;

import m5.d0;
import m5.m0_2;
import m5.n0_2;

import org.json.JSONArray;
import org.json.JSONException;

import w6.e;

import x6.d_2;
import x6.i_2;

public final class a_2 implements InputConnectionCompat.OnCommitContentListener, p_2.a_2, ActivityResultCallback, c3.a_2.a_3, k5.a_2, Continuation, SuccessContinuation {

    /**
     * Chooses the then(Task) branch: 5 handles a report-enqueue result, 6 relays into a
     * TaskCompletionSource, and any other value handles activated remote config.
     */
    public final int c_3;
    public final Object d;

    public a_2(Object target, int type) {
        this.c_3 = type;
        this.d = target;
    }

    /**
     * Acts only when the result code is -1 (Activity.RESULT_OK) and the returned Intent carries a
     * data Uri; a cancelled result or a missing Uri does nothing.
     */
    @Override
    public final void a(Object value) {
        DocumentReaderActivity activity = (DocumentReaderActivity) this.d;
        ActivityResult result = (ActivityResult) value;
        int defaultCode = DocumentReaderActivity.DEFAULT_CODE;
        j_2.f(activity, "this$0");
        j_2.f(result, "result");
        if (result.c_3 == -1) {
            Intent intent = result.d;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // The Uri string is saved before the persistable permission is taken, so the
                    // preference is already written if takePersistableUriPermission throws.
                    PrefsUtils.putString("SHARE_PREFS_URI", data.toString());
                    activity.getContentResolver().takePersistableUriPermission(data, 3);
                    activity.deleteDocument(false);
                }
            }
        }
    }

    @Override
    public final boolean b(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) this.d;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean success = true;
        // The permission step and the INPUT_CONTENT_INFO extra apply only on API 25+ when bit 1 of
        // flags is set. Otherwise the content goes on with the caller's bundle unchanged.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the call on contentInfo.a throws, the failure is logged and false is returned
            // before any content is delivered.
            try {
                contentInfo.a.c();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.a.a();
            // A fresh or copied Bundle is used, so the extra is never added to the caller's own
            // bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(contentInfo.a.getDescription(), new ClipData.Item(contentInfo.a.b()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        builder.d(contentInfo.a.d());
        builder.b(bundle);
        // performReceiveContent returns the part the view did not consume. Null means everything
        // was taken and gives true; any leftover gives false.
        if (ViewCompat.performReceiveContent(view, builder.a()) == null) {
            return success;
        }
        return false;
    }

    @Override
    public final void c(Bundle bundle) {
        ((i5.a_2) this.d).a.c(bundle);
    }

    @Override
    public final Object then(Task task) {
        int type = this.c_3;
        boolean handled = false;
        switch (type) {
            case 5:
                m0_2 m0 = (m0_2) this.d;
                m0.getClass();
                // Returns true only when the task succeeded; a failed enqueue is logged and
                // returns false. A failed file delete is logged but does not change the result.
                if (task.isSuccessful()) {
                    d0 result = (d0) task.getResult();
                    f9.b logger = f9.b.b_3;
                    logger.k(c.m("Crashlytics report successfully enqueued to DataTransport: ").append(result.c()).toString());
                    File file = result.b();
                    if (file.delete()) {
                        logger.k(c.m("Deleted report file: ").append(file.getPath()).toString());
                    } else {
                        logger.B(c.m("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                    }
                    handled = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return handled;
            case 6:
                TaskCompletionSource completionSource = (TaskCompletionSource) this.d;
                ExecutorService executor = n0_2.a;
                // If the task failed with a null exception, neither setResult nor setException is
                // called, so the completion source stays pending.
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.setException(task.getException());
                }
                return null;
            default:
                e remoteConfig = (e) this.d;
                remoteConfig.getClass();
                // Any successful task returns true, even when the result is null or experiment
                // parsing throws; only an unsuccessful task returns false.
                if (task.isSuccessful()) {
                    x6.c storage = remoteConfig.d;
                    synchronized (storage) {
                        // Replaces storage.c with an already-completed null task, then deletes
                        // fileStore.b's file, each step under its own object's lock.
                        storage.c = Tasks.forResult(null);
                    }
                    i_2 fileStore = storage.b;
                    synchronized (fileStore) {
                        fileStore.a.deleteFile(fileStore.b);
                    }
                    if (task.getResult() != null) {
                        JSONArray experiments = ((d_2) task.getResult()).d;
                        // Experiments are parsed and passed on only when b_3 is present; JSON and
                        // ABT errors are logged and swallowed.
                        if (remoteConfig.b_3 != null) {
                            try {
                                ArrayList list = e.h(experiments);
                                remoteConfig.b_3.c(list);
                            } catch (JSONException jsonException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", jsonException);
                            } catch (AbtException abtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtException);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    handled = true;
                }
                return handled;
        }
    }

    @Override
    public final Task then(Object o) {
        com.google.firebase.remoteconfig.internal.b.a_2 fetcher = (com.google.firebase.remoteconfig.internal.b.a_2) this.d;
        d_2 response = (d_2) o;
        int[] keys = com.google.firebase.remoteconfig.internal.b.k;
        // The fetch response is ignored; the returned task is already complete with fetcher as its
        // result.
        return Tasks.forResult(fetcher);
    }

    @Override
    public final Object execute() {
        // Delegates straight to h() on d; c_3 is not consulted.
        return ((b3.c) this.d).h();
    }

    @Override
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b.a_2) this.d, (com.applovin.exoplayer2.a.b) o);
    }
}
