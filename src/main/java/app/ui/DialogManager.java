/*
 * Builds a transparent, untitled, non-cancelable dialog from a fixed layout, and tracks each shown
 * one in a static list so dismissAll can close them together. createDialog returns the dialog at
 * once but shows and registers it only in a later main-thread post. A dismissAll that runs before
 * that post therefore does not see it.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.calsanor.ms.office.document.R;

import java.util.ArrayList;

public final class DialogManager {
    public static ArrayList<AlertDialog> dialogs = new ArrayList<>();

    public static void dismissAll(Activity ctx) {
        if (ctx != null) {
            if (dialogs != null) {
                for (AlertDialog alertDialog : dialogs) {
                    // Each dismissal is queued to the UI thread while the list is cleared straight
                    // away; each lambda already holds its own dialog, so clearing does not stop
                    // them.
                    ctx.runOnUiThread(() -> {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    });
                }
                dialogs.clear();
            }
        }
    }

    public static AlertDialog createDialog(Activity ctx) {
        if (ctx == null || ctx.isFinishing()) {
            return null;
        }
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppThemeDialog);
        builder.setCancelable(false);
        builder.setView(R.layout.lib_show_ad_dialog);
        AlertDialog create = builder.create();
        // A window feature must be requested before the dialog's content is installed, which
        // happens on show, so this has to come first.
        create.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown on the main thread's next turn, unless the activity is gone by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ctx.isFinishing() && !ctx.isDestroyed()) {
                create.show();
                // A dim of 0.45 darkens what lies behind the dialog to a little under half.
                create.getWindow().setDimAmount(0.45f);
                dialogs.add(create);
            }
        });
        return create;
    }
}
