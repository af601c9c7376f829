package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calsanor.ms.office.document.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the dialogs shown through DialogCallback so they can be closed together. The list is
 * static and unsynchronized, so use it from the main thread.
 */
public final class DialogManager {
    public static ArrayList dialogs = new ArrayList();

    /**
     * A null activity does nothing. Each dismissal is posted to the UI thread while the list is
     * cleared at once. Every posted task keeps its own dialog reference, so clearing early loses
     * nothing.
     */
    public static void dismissAll(Activity ctx) {
        if (ctx != null) {
            ArrayList arrayList = dialogs;
            if (arrayList != null) {
                Iterator<AlertDialog> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    final AlertDialog alertDialog = iterator.next();
                    ctx.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            Dialog dialog = alertDialog;
                            if (dialog != null && dialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                }
                dialogs.clear();
            }
        }
    }

    /**
     * Returns null for a missing or finishing activity. Otherwise returns the dialog before it is
     * shown, so callers can fill its views first.
     */
    public static AlertDialog createDialog(Activity ctx) {
        if (ctx == null || ctx.isFinishing()) {
            return null;
        }
        if (dialogs == null) {
            dialogs = new ArrayList();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppThemeDialog);
        builder.setCancelable(false);
        builder.setView(R.layout.lib_show_ad_dialog);
        AlertDialog create = builder.create();
        create.getWindow().requestFeature(1);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Shown on the main thread's next turn, unless the activity is gone by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ctx.isFinishing() && !ctx.isDestroyed()) {
                create.show();
                create.getWindow().setDimAmount(0.45f);
                dialogs.add(create);
            }
        });
        return create;
    }
}
