package app.document.ui;

import android.view.View;

import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

import app.ui.binding.BaseImageEditToolbarBinding;
import app.ui.binding.EditBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.ItemListener;

/**
 * One click handler for several views; type picks the case and fixes what target and extra must
 * be.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public PositionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Row click reports the layout position, the row as currently drawn; no listener means
            // nothing happens.
            case 0:
                DocumentAdapter.DocumentViewHolder holder = (DocumentAdapter.DocumentViewHolder) extra;
                DocumentAdapter adapter = (DocumentAdapter) target;
                Intrinsics.f(adapter, "this$0");
                Intrinsics.f(holder, "this$1");
                ItemListener itemListener = adapter.listener;
                if (itemListener != null) {
                    itemListener.onItemClick(holder.getLayoutPosition());
                }
                break;
            // Every type other than 0 selects the pencil tool and expects a CropImageActivity and
            // a toolbar binding.
            default:
                int i = CropImageActivity.DEFAULT_FLAG;
                CropImageActivity activity = (CropImageActivity) this.target;
                BaseImageEditToolbarBinding toolbarBinding = (BaseImageEditToolbarBinding) extra;
                Intrinsics.f(activity, "this$0");
                Intrinsics.f(toolbarBinding, "$this_apply");
                activity.resetToolSelection();
                toolbarBinding.imgPencil.setImageResource(R.drawable.ic_pencil_select);
                EditBaseBinding editBaseBinding = activity.mBinding;
                // A null mBinding ends the click with an exception.
                if (editBaseBinding == null) {
                    Intrinsics.k("mBinding");
                    throw null;
                }
                // Eraser off, so strokes after this click paint rather than erase.
                editBaseBinding.customPaintView.setEraser(false);
                if (activity.isToolPanelOpen) {
                    activity.closeToolPanel();
                }
                activity.setDrawingMode(true);
                EditBaseBinding editBinding = activity.mBinding;
                if (editBinding == null) {
                    Intrinsics.k("mBinding");
                    throw null;
                }
                editBinding.navigationEditBinding.penOptions.setVisibility(View.VISIBLE);
                editBinding.clSeekBar.setVisibility(View.VISIBLE);
        }
    }
}
