/*
 * Handles a document row click or the crop screen's pencil button, chosen by type. Type 0 reports
 * the row's layout position to the adapter's listener through onItemClick. Any other type puts the
 * paint view into drawing mode and shows the pen options and seek bar. The target and extra
 * objects must match the casts in the chosen branch.
 */
package app.document.ui;

import android.view.View;

import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

import app.ui.binding.BaseImageEditToolbarBinding;

import app.document.listener.OnDocumentClickListener;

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
        // Only 0 is handled as its own case; every other value selects the pencil tool.
        switch (type) {
            case 0:
                DocumentAdapter.DocumentViewHolder holder = (DocumentAdapter.DocumentViewHolder) extra;
                DocumentAdapter adapter = (DocumentAdapter) target;
                OnDocumentClickListener itemListener = adapter.getListener();
                if (itemListener != null) {
                    // A row click goes to onItemClick, while the action button handlers call
                    // onActionClick. A null listener drops the click.
                    itemListener.onItemClick(holder.getLayoutPosition(), holder);
                }
                break;
            default:
                CropImageActivity activity = (CropImageActivity) this.target;
                BaseImageEditToolbarBinding toolbarBinding = (BaseImageEditToolbarBinding) extra;
                // The icons are reset before the pencil's selected drawable is set, so that change
                // comes last.
                activity.resetToolIcons();
                toolbarBinding.ivPencil.setImageResource(R.drawable.ic_pencil_select);
                // An unset mBinding ends the click with an exception. Eraser off, so strokes after
                // this click paint rather than erase.
                activity.getMBinding().customPaintView.setEraser(false);
                // The panel is closed only when it is open.
                if (activity.isToolPanelOpen()) {
                    activity.closeToolPanel();
                }
                activity.setPaintMode(true);
                // The pen options bar is made visible here, the reverse of the eraser handler.
                activity.getMBinding().navigationEditBinding.getRoot().setVisibility(View.VISIBLE);
                activity.getMBinding().clSeekBar.setVisibility(View.VISIBLE);
        }
    }
}
