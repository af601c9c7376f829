package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsanor.ms.office.document.R;

import java.util.ArrayList;

public final class PermissionUtils {
    /**
     * Before API 23, permissions are granted at install time, so this returns true there without a
     * check.
     */
    @TargetApi(23)
    public static boolean hasStoragePermission(Activity context) {
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Opens the system details screen for packageName, which becomes the scheme-specific part of a
     * package uri.
     */
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", packageName, null));
        context.startActivity(intent);
    }

    /**
     * Does nothing below API 23. Wraps the single permission in an array for ActivityCompat.
     */
    @TargetApi(23)
    public static void requestPermission(Activity context, String str, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            ActivityCompat.requestPermissions(context, (String[]) arrayList.toArray(new String[arrayList.size()]), requestCode);
        }
    }

    /**
     * Retry asks for storage permission again with requestCode. Cancel finishes the activity only
     * when finish is true. context must be an Activity.
     */
    public static void showPermissionDeniedDialog(Context context, boolean finish, int requestCode) {
        AlertHelper.getInstance().getClass();
        AlertHelper.showConfirmDialog((Activity) context, R.string.message_permission_denied, R.string.text_button_retry, new StoragePermissionClickListener(context, requestCode), new FinishActivityClickListener(context, finish));
    }

    public static void showPermissionSettingsDialog(Activity context, DialogInterface.OnClickListener clickSetting, DialogInterface.OnClickListener clickCancel) {
        AlertHelper.getInstance().getClass();
        AlertHelper.showConfirmDialog(context, R.string.message_permission_denied_remember, R.string.text_button_setting, clickSetting, clickCancel);
    }
}
