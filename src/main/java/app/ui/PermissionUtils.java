/*
 * Storage-permission helpers for activities: a check, a runtime request, a jump to the app's
 * system settings page and two confirm dialogs built on AlertHelper. The denied dialog's retry
 * button asks again for write access through StoragePermissionClickListener with the caller's
 * request code. Its cancel button finishes the activity when finish is true. The answer to a
 * request arrives in the activity's permission-result callback under that code.
 */
package app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsanor.ms.office.document.R;

public final class PermissionUtils {
    @TargetApi(23)
    public static boolean hasStoragePermission(Activity context) {
        // Below API 23 permissions are granted at install time, so the check returns true without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" scheme URI names the app whose details page the settings screen opens.
        intent.setData(Uri.fromParts("package", packageName, null));
        context.startActivity(intent);
    }

    @TargetApi(23)
    public static void requestPermission(Activity context, String permission, int requestCode) {
        // Below API 23 nothing is requested and no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
        }
    }

    public static void showPermissionDeniedDialog(Context context, boolean finish, int requestCode) {
        // The context must be an Activity, because it is cast here and again when retry is tapped.
        AlertHelper.showConfirmDialog((Activity) context, R.string.message_permission_denied, R.string.text_button_retry, new StoragePermissionClickListener(context, requestCode), new FinishActivityClickListener(context, finish));
    }

    public static void showPermissionSettingsDialog(Activity context, DialogInterface.OnClickListener clickSetting, DialogInterface.OnClickListener clickCancel) {
        AlertHelper.showConfirmDialog(context, R.string.message_permission_denied_remember, R.string.text_button_setting, clickSetting, clickCancel);
    }
}
