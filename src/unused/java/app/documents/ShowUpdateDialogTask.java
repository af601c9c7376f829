/*
 * A Runnable that builds and shows the update dialog for an activity, with the values captured at
 * construction. It picks the Vietnamese or English update text from the default locale, requires
 * that text and the switch URL to be non-null, and attaches a UrlSwitchListener for the activity
 * to the dialog.
 */
package app.documents;

import android.app.Activity;

import common.AppLogger;

import runtime.NullChecks;

import com.privoza.networklibs.core.model.AppInfo;

import java.util.Locale;

import ui.dialog.UpdateDialog;

public final class ShowUpdateDialogTask implements Runnable {

    public final UpdateController controller;
    public final Activity activity;
    public final AppInfo appInfo;
    public final boolean forceUpdate;

    @Override // java.lang.Runnable
    public final void run() {
        UpdateController controller = this.controller;
        Activity activity = this.activity;
        AppInfo appInfo = this.appInfo;
        boolean forceUpdate = this.forceUpdate;
        NullChecks.checkParameter(controller, "this$0");
        NullChecks.checkParameter(activity, "$activity");
        NullChecks.checkParameter(appInfo, "$it");
        AppLogger.info("CheckUpdateController", "start showUpdateDialog");
        String strUpdate;
        // Only a default language of "vi" selects the Vietnamese text; any other language gets the
        // English one.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase(new Locale("vi").getLanguage())) {
            strUpdate = appInfo.getUpdateVi();
        } else {
            strUpdate = appInfo.getUpdateEn();
        }

        String updateText = strUpdate;
        // Both the chosen text and the switch URL are checked before the dialog is built, so a
        // missing value stops here.
        NullChecks.checkExpression(updateText, "strUpdate");
        String urlSwitch = appInfo.getUrlSwitch();
        NullChecks.checkExpression(urlSwitch, "appInfo.urlSwitch");

        UpdateDialog dialog = new UpdateDialog(activity, updateText, forceUpdate, urlSwitch);
        dialog.listener = new UrlSwitchListener(activity);
        // The dialog is built first but shown only while the activity is still alive, since
        // showing a dialog on a finishing or destroyed activity can fail.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

    public ShowUpdateDialogTask(UpdateController controller, Activity activity, AppInfo appInfo, boolean forceUpdate) {
        this.controller = controller;
        this.activity = activity;
        this.appInfo = appInfo;
        this.forceUpdate = forceUpdate;
    }
}
