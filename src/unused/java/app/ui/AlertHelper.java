package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.calsanor.ms.office.document.R;

/**
 * Lazily created singleton holding the progress dialog that DeferredAction type 0 creates.
 * getInstance is unsynchronized, so use it from one thread.
 */
public final class AlertHelper {
    public static AlertHelper instance;
    public ProgressDialog progressDialog;

    public static AlertHelper getInstance() {
        if (instance == null) {
            instance = new AlertHelper();
        }
        return instance;
    }

    /**
     * Does nothing for a null or finishing activity. The dialog is built and shown at once, and
     * the negative button always reads the cancel string.
     */
    public static void showConfirmDialog(Activity context, int msg, int buttonText, DialogInterface.OnClickListener clickPositive, DialogInterface.OnClickListener clickNegative) {
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertController.AlertParams alertParams = builder.a;
            alertParams.k = false;
            alertParams.f = alertParams.a.getText(msg);
            AlertController.AlertParams alertParams2 = builder.a;
            alertParams2.g = alertParams2.a.getText(buttonText);
            AlertController.AlertParams alertParams3 = builder.a;
            alertParams3.h = clickPositive;
            alertParams3.i = alertParams3.a.getText(R.string.text_button_cancel);
            builder.a.j = clickNegative;
            builder.a().show();
        }
    }
}
