/*
 * Dialog button listener that asks again for WRITE_EXTERNAL_STORAGE with the request code given at
 * construction, so the answer reaches the activity's permission-result handler under that code.
 * The context must be an Activity, since it is cast only when the button is clicked.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String permission;
    public final int requestCode;

    public StoragePermissionClickListener(Context context, int requestCode) {
        this.context = context;
        this.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        this.requestCode = requestCode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        PermissionUtils.requestPermission((Activity) this.context, this.permission, this.requestCode);
    }
}
