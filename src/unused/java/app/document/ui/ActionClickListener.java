package app.document.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.fragments.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

import app.ui.AppUtils;
import app.ui.PrefsUtils;
import app.ui.binding.BaseImageEditToolbarBinding;
import app.ui.binding.EditBaseBinding;
import dialog.RateDialog;

import files.FileItemListener;
import files.FileListAdapter;
import listeners.ItemListener;

/**
 * Click handler shared by several views; type picks the case, and target and extra are cast to
 * what that case needs.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                Intrinsics.f(adapter, "this$0");
                Intrinsics.f(holder, "this$1");
                ItemListener itemListener = adapter.listener;
                if (itemListener != null) {
                    // Layout position plus the more icon view go to onMoreClick; no listener means
                    // nothing happens.
                    int layoutPosition = holder.getLayoutPosition();
                    ImageView imgMore = holder.binding.imgMore;
                    Intrinsics.e(imgMore, "binding.imgMore");
                    itemListener.onMoreClick(layoutPosition, imgMore);
                }
                break;
            case 1:
                FileListAdapter.FileViewHolder fileHolder = (FileListAdapter.FileViewHolder) target;
                FileItemListener listener = (FileItemListener) extra;
                int flag = FileListAdapter.FileViewHolder.DEFAULT_FLAG;
                // Adapter position here, unlike the layout position used for document rows.
                listener.onItemClick(fileHolder.getAdapterPosition(), v);
                break;
            case 2:
                // Eraser tool: same steps as the pencil handler but with eraser mode on.
                int i = CropImageActivity.DEFAULT_FLAG;
                CropImageActivity activity = (CropImageActivity) this.target;
                BaseImageEditToolbarBinding toolbarBinding = (BaseImageEditToolbarBinding) extra;
                Intrinsics.f(activity, "this$0");
                Intrinsics.f(toolbarBinding, "$this_apply");
                activity.resetToolSelection();
                toolbarBinding.imgEraser.setImageResource(R.drawable.ic_eraser_select);
                EditBaseBinding editBaseBinding = activity.mBinding;
                // A null mBinding ends the click with an exception.
                if (editBaseBinding == null) {
                    Intrinsics.k("mBinding");
                    throw null;
                }
                editBaseBinding.customPaintView.setEraser(true);
                if (activity.isToolPanelOpen) {
                    activity.closeToolPanel();
                }
                activity.setDrawingMode(true);
                EditBaseBinding editBinding = activity.mBinding;
                if (editBinding == null) {
                    Intrinsics.k("mBinding");
                    throw null;
                }
                // Pen options get visibility 8 here, where the pencil handler shows them.
                editBinding.navigationEditBinding.penOptions.setVisibility(8);
                editBinding.clSeekBar.setVisibility(View.VISIBLE);
                break;
            default:
                int j = SettingFragment.DEFAULT_FLAG;
                SettingFragment fragment = (SettingFragment) this.target;
                FragmentActivity act = (FragmentActivity) extra;
                Intrinsics.f(fragment, "this$0");
                Intrinsics.f(act, "$act");
                // The event is logged before either branch, so every tap counts.
                BaseFragment.logEvent(fragment, LogEvents.SETTING_RATE);
                // Until a rating is submitted the dialog is shown and the first-show flag cleared;
                // afterwards the store listing opens directly.
                if (!PrefsUtils.getBoolean("IS_SUBMIT_RATE", false)) {
                    PrefsUtils.putBoolean("IS_FIRST_SHOW_RATE", false);
                    RateDialog rateDialog = new RateDialog(act);
                    fragment.dialog = rateDialog;
                    rateDialog.show();
                } else {
                    AppUtils.openStoreListing(act, act.getPackageName());
                }
        }
    }
}
