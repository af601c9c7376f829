/*
 * Keeps the crop screen's stored colour and its paint view in step whenever the colour seek bar
 * reports a new colour.
 */
package app.screenshot

import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.divyanshu.colorseekbar.ColorSeekBar

internal class ColorChangeListener(private val activity: CropImageActivity) : ColorSeekBar.OnColorChangeListener {
    override fun onColorChangeListener(color: Int) {
        activity.selectedColor = color
        activity.mBinding.customPaintView.setColor(color)
    }
}
