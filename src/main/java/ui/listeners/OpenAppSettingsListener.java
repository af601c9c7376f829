/*
 * Handles a dialog button by opening this app's settings screen through PermissionUtils and
 * marking the activity as waiting for the storage grant, or by closing the activity if no settings
 * screen can be launched.
 */
package ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;

import app.ui.PermissionUtils;

import com.calsanor.all.document.ui.activities.MainActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final MainActivity activity;

    public OpenAppSettingsListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            PermissionUtils.openAppSettings(context, context.getPackageName());
            // Reached only if the launch did not throw, so the flag is never set when the activity
            // finishes instead.
            activity.waitingForManageStorage = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
