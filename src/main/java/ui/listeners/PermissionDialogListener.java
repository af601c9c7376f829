/*
 * Handles the button of a storage permission dialog for one of three screens, picked by type. Type
 * 0 just closes the main screen. The other branches mark their activity as waiting for the
 * all-files access grant, open the system settings page for this package, and finish the activity
 * if the system has no such page.
 */
package ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.calsanor.all.document.ui.activities.MainActivity;
import com.calsanor.all.document.base.BaseActivityViewDocument;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    // 0 closes the main screen; 1 and 2 open the all-files access settings
    // from the reader and the crop screen
    public final int type;
    public final AppCompatActivity activity;

    public PermissionDialogListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The activity must be the class its branch casts to, or the cast throws
        // ClassCastException; any type other than 0 or 1 takes the crop-screen branch.
        switch (type){
        case 0:
            ((MainActivity)activity).finish();
            break;
        case 1:
            {
                BaseActivityViewDocument readerActivity = (BaseActivityViewDocument)activity;
                try {
                    // The flag is set before the launch, so it is already true if startActivity
                    // throws; the activity then finishes anyway.
                    readerActivity.waitingForManageStorage = true;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    // Builds a package: URI naming this app, so the settings page targets this
                    // app's own entry.
                    Uri uri = Uri.fromParts("package", readerActivity.getPackageName(), null);
                    intent.setData(uri);
                    readerActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    readerActivity.finish();
                }
                break;
            }
        default:
            {
                CropImageActivity cropActivity = (CropImageActivity)activity;
                try {
                    // Same steps as the reader branch, but the crop screen keeps its own
                    // isPendingPermission flag.
                    cropActivity.isPendingPermission = true;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.fromParts("package", cropActivity.getPackageName(), null);
                    intent.setData(uri);
                    cropActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    cropActivity.finish();
                }
                break;
            }
        }
    }
}
