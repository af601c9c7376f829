/*
 * Handles clicks in two ways chosen by type. Type 0 sends a TypeDocument click to one of two
 * TypeAdapter callbacks. Any other type logs a settings event and opens the store listing for a
 * fixed package. The target and extra objects must match the casts in the chosen branch.
 */
package app.document.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.fragments.SettingFragment;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.ETypeDocument;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.models.TypeDocument;

import app.ui.AppUtils;

public final class DocumentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public DocumentClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                TypeDocument document = (TypeDocument) this.target;
                TypeAdapter adapter = (TypeAdapter) extra;
                // ALL calls the no-argument callback. Every other type goes to the typed callback
                // along with its value.
                if (document.getType() == ETypeDocument.ALL) {
                    adapter.getCallback().invoke();
                } else {
                    adapter.getCallbackTypeDocument().invoke(document.getType());
                }
                break;
            default:
                SettingFragment fragment = (SettingFragment) this.target;
                FragmentActivity act = (FragmentActivity) extra;
                BaseFragment.logEvent(fragment, LogEvents.SETTING_MORE_APP_PDF_SCANNER);
                // The package name is a literal, not read from the running app.
                AppUtils.openStoreListing(act, "com.example.pdfscanner");
        }
    }
}
