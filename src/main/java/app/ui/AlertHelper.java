/*
 * Shows two kinds of modal, non-cancelable dialog for an activity: a message with a caller-chosen
 * confirm button and a fixed cancel button, and a single progress dialog whose handle is kept on a
 * lazily created shared instance. Both methods return without doing anything when the activity is
 * null or already finishing, so callers need no guard of their own.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calsanor.ms.office.document.R;

public final class AlertHelper {
    public static AlertHelper instance;
    /**
     * Set by showLoadingDialog; a new dialog replaces it only when this is null or no longer
     * showing.
     */
    public ProgressDialog progressDialog;

    public static AlertHelper getInstance() {
        if (instance == null) {
            instance = new AlertHelper();
        }
        return instance;
    }

    public static void showConfirmDialog(Activity context, int msg, int buttonText, DialogInterface.OnClickListener clickPositive, DialogInterface.OnClickListener clickNegative) {
        if (context != null && !context.isFinishing()) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(msg)
                    .setPositiveButton(buttonText, clickPositive)
                    .setNegativeButton(R.string.text_button_cancel, clickNegative)
                    .show();
        }
    }

    /** Shows the one progress dialog (e.g. "deleting") with the message; BaseActivityViewDocument.dismissDeletingDialog dismisses it. */
    public static void showLoadingDialog(Activity context, String message) {
        AlertHelper alertHelper = getInstance();
        if (context == null || context.isFinishing()) return;
        // A dialog that is still showing is left as it is, so a second call with a different
        // message does not change the visible text.
        if (alertHelper.progressDialog == null || !alertHelper.progressDialog.isShowing()) {
            alertHelper.progressDialog = new ProgressDialog(context);
            alertHelper.progressDialog.setMessage(message);
            alertHelper.progressDialog.setCancelable(false);
            alertHelper.progressDialog.show();
        }
    }
}
