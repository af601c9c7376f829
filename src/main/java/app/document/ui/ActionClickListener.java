/*
 * Handles clicks for four unrelated screens in one listener, where the int type picks the branch
 * and target and extra are cast to the objects that branch needs. Type 0 passes a document row's
 * action click to its adapter's listener. Type 1 passes a file row's position to a callback. Type
 * 2 switches the crop screen's paint view to eraser mode. Any other type logs a settings rate
 * event and then shows a rating dialog or opens the store listing. Each type must be built with
 * the matching target and extra, or the casts throw ClassCastException on click.
 */
package app.document.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.fragments.SettingFragment;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

import app.ui.AppUtils;
import app.ui.PrefsUtils;
import app.ui.binding.BaseImageEditToolbarBinding;
import ui.dialog.RateDialog;

import app.adapters.FileListCallback;
import app.adapters.FileListAdapter;
import app.document.listener.OnDocumentClickListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; any other value runs the settings rate branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                DocumentAdapter adapter = (DocumentAdapter) target;
                DocumentAdapter.DocumentViewHolder holder = (DocumentAdapter.DocumentViewHolder) extra;
                OnDocumentClickListener itemListener = adapter.getListener();
                if (itemListener != null) {
                    // The layout position and the holder go to onActionClick; no listener means
                    // nothing happens.
                    itemListener.onActionClick(holder.getLayoutPosition(), holder);
                }
                break;
            case 1:
                FileListAdapter.FileViewHolder fileHolder = (FileListAdapter.FileViewHolder) target;
                FileListCallback listener = (FileListCallback) extra;
                // The callback is used with no null check, so extra must be non-null.
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) for an unbound holder,
                // and that value is passed on unchanged.
                listener.onItemClick(fileHolder.getAdapterPosition(), v);
                break;
            case 2:
                CropImageActivity activity = (CropImageActivity) this.target;
                BaseImageEditToolbarBinding toolbarBinding = (BaseImageEditToolbarBinding) extra;
                // The icons are reset first, so the eraser's selected drawable on the next line is
                // the last icon change.
                activity.resetToolIcons();
                toolbarBinding.ivEraser.setImageResource(R.drawable.ic_eraser_select);
                // An unset mBinding ends the click with an exception.
                activity.getMBinding().customPaintView.setEraser(true);
                // The panel is closed only when it is open.
                if (activity.isToolPanelOpen()) {
                    activity.closeToolPanel();
                }
                activity.setPaintMode(true);
                // Pen options are hidden here, where the pencil handler shows them.
                activity.getMBinding().navigationEditBinding.getRoot().setVisibility(View.GONE);
                activity.getMBinding().clSeekBar.setVisibility(View.VISIBLE);
                break;
            default:
                SettingFragment fragment = (SettingFragment) this.target;
                FragmentActivity act = (FragmentActivity) extra;
                BaseFragment.logEvent(fragment, LogEvents.SETTING_RATE);
                // IS_SUBMIT_RATE defaults to false. Until it is stored as true, the dialog path
                // runs and clears IS_FIRST_SHOW_RATE; after that, the store listing opens instead.
                if (!PrefsUtils.getBoolean("IS_SUBMIT_RATE", false)) {
                    PrefsUtils.putBoolean("IS_FIRST_SHOW_RATE", false);
                    RateDialog rateDialog = new RateDialog(act);
                    // The dialog is kept on the fragment, which holds it after this click returns.
                    fragment.dialog = rateDialog;
                    rateDialog.show();
                } else {
                    AppUtils.openStoreListing(act, act.getPackageName());
                }
        }
    }
}
