package app.screenshot

import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.divyanshu.colorseekbar.ColorSeekBar

internal class ColorChangeListener(activity: CropImageActivity) : ColorSeekBar.OnColorChangeListener {
    /**
     * Stores the color on the activity and applies it to the paint view.
     */
    override fun onColorChangeListener(color: Int) {
        v.selectedColor = color
        v.mBinding.customPaintView.setColor(color)
    }

    val v: CropImageActivity
    init {
        v = activity
    }
}
