/*
 * Applies the stroke-width seek bar to the crop screen's paint view and to its value label.
 */
package app.screenshot

import android.widget.SeekBar
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

internal class SeekBarListener(private val activity: CropImageActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The pencil and the eraser share one width. For example, progress 12 gives both a width
        // of 12f, and the label shows "12".
        activity.strokeWidth = progress.toFloat()
        val paintView = activity.mBinding.customPaintView
        paintView.setWidthPencil(progress.toFloat())
        paintView.setWidthEraser(activity.strokeWidth)
        activity.mBinding.tvValueSeekBar.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
