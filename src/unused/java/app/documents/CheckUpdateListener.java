/*
 * Reacts to the end of a remote-config fetch by deciding whether to ask the server for an app
 * update. If the controller is already checking, it stops at once; otherwise it marks the
 * controller as showing and activates the fetched values. A failed fetch falls back to the
 * controller's cached update. On success, the remote "DOCUMENT_REQUEST_CHECK_UPDATE_APP" number is
 * compared with the stored "CHECK_UPDATE" preference. A changed value is saved and starts a
 * network call whose result goes to CheckUpdateCallback; an unchanged value also falls back to the
 * cached update.
 */
package app.documents;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.PrefsUtils;

import common.AppLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import network.NetCall;

import runtime.NullChecks;

import com.privoza.networklibs.core.ApiService;
import com.privoza.networklibs.core.model.AppUpdate;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.RestClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Locale;

public final class CheckUpdateListener implements OnCompleteListener {

    public final UpdateController controller;
    public final FirebaseRemoteConfig remoteConfig;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        UpdateController controller = this.controller;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        NullChecks.checkParameter(controller, "this$0");
        NullChecks.checkParameter(task, "task");
        boolean isChecking = controller.isChecking;
        // An early return here leaves isShowing and the remote config untouched, so a fetch that
        // finishes during a running check changes nothing.
        if (isChecking) {
            return;
        }
        controller.isShowing = true;
        remoteConfig.activate();
        boolean successful = task.isSuccessful();
        String tag = "CheckUpdateController";
        if (!successful) {
            controller.loadCachedUpdate();
            return;
        }

        // The remote number is truncated to int, so 2.7 is compared as 2.
        int checkUpdateValue = (int) remoteConfig.getNumber("DOCUMENT_REQUEST_CHECK_UPDATE_APP");
        AppLogger.debug(tag, "Firebase > Get OK:  " + checkUpdateValue);
        // The preferences are initialised lazily, so each read and write first makes sure they
        // exist.
        if (PrefsUtils.prefs == null) {
            PrefsUtils.init(PrefsUtils.context);
        }
        // The stored default is 1, so with no saved value a remote value of 1 counts as unchanged
        // and only the cached update is loaded.
        if (checkUpdateValue != PrefsUtils.prefs.getInt("CHECK_UPDATE", 1)) {
            if (PrefsUtils.prefs == null) {
                PrefsUtils.init(PrefsUtils.context);
            }
            SharedPreferences.Editor editor = PrefsUtils.prefs.edit();
            editor.putInt("CHECK_UPDATE", checkUpdateValue);
            // commit writes synchronously, so the new value is stored before the request is
            // queued.
            editor.commit();
            // Without an activity the new value is still saved, but no request is made and the
            // cached update is not loaded.
            if (controller.activity != null) {
                AppLogger.debug(tag, "starting requestCheckUpdate()");
                ApiService apiService = RestClient.getInstance().getService();
                if (apiService == null) {
                    return;
                }
                Context context = controller.activity;
                NullChecks.checkNotNull(context);
                String packageName = context.getPackageName();

                // The default locale's language code is sent along with the package name.
                String language = Locale.getDefault().getLanguage();

                NetCall<NetResponse<AppUpdate>> netCall = apiService.getCheckUpdate(packageName, language);
                if (netCall == null) {
                    return;
                }
                netCall.enqueue(new CheckUpdateCallback(controller));
                return;
            }
            return;
        }

        controller.loadCachedUpdate();
    }

    public CheckUpdateListener(UpdateController controller, FirebaseRemoteConfig remoteConfig) {
        this.controller = controller;
        this.remoteConfig = remoteConfig;
    }
}
