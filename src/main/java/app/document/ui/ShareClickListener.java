/*
 * Handles a document row's action button or the settings share entry, chosen by type. Type 0 calls
 * the adapter listener's onActionClick with the holder's layout position, or does nothing if there
 * is no listener. Any other type logs a share event and shares a store link. The target and extra
 * objects must match the casts in the chosen branch.
 */
package app.document.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.fragments.SettingFragment;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.LogEvents;

import app.ui.AppUtils;
import app.document.listener.OnDocumentClickListener;

public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ShareClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                DocumentAdapter.DocumentViewHolder holder = (DocumentAdapter.DocumentViewHolder) extra;
                DocumentAdapter adapter = (DocumentAdapter) target;
                OnDocumentClickListener itemListener = adapter.getListener();
                if (itemListener != null) {
                    itemListener.onActionClick(holder.getLayoutPosition(), holder);
                }
                break;
            default:
                SettingFragment settingFragment = (SettingFragment) this.target;
                FragmentActivity act = (FragmentActivity) extra;
                BaseFragment.logEvent(settingFragment, LogEvents.SETTING_SHARE_APP);
                // The link ends with the running app's package name, so it always points to the
                // installed package.
                AppUtils.shareText(act, "https://play.google.com/store/apps/details?id=" + act.getPackageName());
        }
    }
}
