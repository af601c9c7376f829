package app.screenshot

import android.widget.SeekBar
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

internal class SeekBarListener(activity: CropImageActivity) : SeekBar.OnSeekBarChangeListener {
    private val v: CropImageActivity
    /**
     * Progress is used directly as the width for both pencil and eraser and is also shown as text.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        v.strokeWidth = progress.toFloat()
        val binding = v.mBinding.customPaintView
        binding.setWidthPencil(progress.toFloat())
        binding.setWidthEraser(v.strokeWidth)
        v.mBinding.tvValueSeekBar.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    init {
        v = activity
    }
}
