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
import ui.dialog.RateDialog;

import app.adapters.FileListCallback;
import app.adapters.FileListAdapter;
import app.document.listener.OnDocumentClickListener;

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
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                OnDocumentClickListener itemListener = adapter.getListener();
                if (itemListener != null) {
                    // Layout position plus the more icon view go to onMoreClick; no listener means
                    // nothing happens.
                    int layoutPosition = holder.getLayoutPosition();
                    ImageView imgMore = holder.binding.imgMore;
                    Intrinsics.checkNotNullExpressionValue(imgMore, "binding.imgMore");
                    itemListener.onActionClick(layoutPosition, holder);
                }
                break;
            case 1:
                FileListAdapter.FileViewHolder fileHolder = (FileListAdapter.FileViewHolder) target;
                FileListCallback listener = (FileListCallback) extra;
                // Adapter position here, unlike the layout position used for document rows.
                listener.onItemClick(fileHolder.getAdapterPosition(), v);
                break;
            case 2:
                // Eraser tool: same steps as the pencil handler but with eraser mode on.
                CropImageActivity activity = (CropImageActivity) this.target;
                BaseImageEditToolbarBinding toolbarBinding = (BaseImageEditToolbarBinding) extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(toolbarBinding, "$this_apply");
                activity.resetToolIcons();
                toolbarBinding.ivEraser.setImageResource(R.drawable.ic_eraser_select);
                EditBaseBinding editBaseBinding = activity.mBinding;
                // A null mBinding ends the click with an exception.
                if (editBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                editBaseBinding.customPaintView.setEraser(true);
                if (activity.isToolPanelOpen()) {
                    activity.closeToolPanel();
                }
                activity.setPaintMode(true);
                EditBaseBinding editBinding = activity.mBinding;
                if (editBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Pen options get visibility 8 here, where the pencil handler shows them.
                editBinding.navigationEditBinding.getRoot().setVisibility(8);
                editBinding.clSeekBar.setVisibility(View.VISIBLE);
                break;
            default:
                SettingFragment fragment = (SettingFragment) this.target;
                FragmentActivity act = (FragmentActivity) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(act, "$act");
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
