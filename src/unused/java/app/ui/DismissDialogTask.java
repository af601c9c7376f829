/*
 * Runnable that dismisses one AlertDialog if it is showing, then removes it from
 * DialogManager.dialogs so a later dismissAll does not revisit it. A dialog that is not showing
 * stays in the list. Any exception from dismissing or removing is printed rather than thrown, so
 * the thread that posted it keeps running.
 */
package app.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class DismissDialogTask implements Runnable {
    public final AlertDialog dialog;

    public DismissDialogTask(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
                ArrayList arrayList = DialogManager.dialogs;
                if (arrayList != null && arrayList.size() > 0) {
                    DialogManager.dialogs.remove(this.dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
