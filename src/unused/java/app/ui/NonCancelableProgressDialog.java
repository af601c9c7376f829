/*
 * Progress dialog for an activity whose back-press handling is left entirely to ProgressDialog's
 * default behaviour.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import listener.DialogListener;

public final class NonCancelableProgressDialog extends ProgressDialog {
    public NonCancelableProgressDialog(Activity activity, DialogListener dialogListener) {
        super(activity);
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
