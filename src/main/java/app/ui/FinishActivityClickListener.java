/*
 * Dialog button listener that finishes the activity when it is built with finish set to true, and
 * otherwise lets the dialog simply close. The stored context must be an Activity, because the cast
 * runs on click.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final boolean finishOnClick;
    public final Context context;

    public FinishActivityClickListener(Context context, boolean finish) {
        this.finishOnClick = finish;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (this.finishOnClick) {
            ((Activity) this.context).finish();
        }
    }
}
