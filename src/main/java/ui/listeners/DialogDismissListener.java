/*
 * Clears MainActivity.permissionDialogShowing when a dialog is dismissed, undoing what
 * DialogShowListener sets on show, so the flag tracks whether the dialog is open.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.calsanor.all.document.ui.activities.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onDismiss(DialogInterface dialogInterface) {
        activity.permissionDialogShowing = false;
    }
}
