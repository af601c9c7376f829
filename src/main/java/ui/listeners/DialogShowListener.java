/*
 * Sets MainActivity.permissionDialogShowing to true once the dialog appears; DialogDismissListener
 * resets it, so the flag is true only between show and dismiss.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.calsanor.all.document.ui.activities.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;

    public DialogShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        activity.permissionDialogShowing = true;
    }
}
