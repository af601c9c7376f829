/*
 * Handles the capture-done confirmation on the crop screen. A positive answer resets the ad timer,
 * and every answer logs the done event. The image is then saved according to the activity's
 * current mode.
 */
package app.screenshot

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ConfirmCallback
import com.calsanor.all.document.base.BaseActivityWithoutIAP
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

class CaptureDoneCallback(private val activity: CropImageActivity) : ConfirmCallback {


    override fun onResult(success: Boolean) {
        if (success) {
            AdManager.getInstance().resetTimer()
        }
        BaseActivityWithoutIAP.logEvent(activity, LogEvents.ACT_DOC_CAPTURE_DONE)
        // Crop mode saves the crop; paint mode saves the picture on show with its strokes.
        if (activity.isCropMode) {
            activity.mBinding.cropImageView.getCroppedImageAsync()
        } else {
            // The strokes are merged here, before the coroutine starts, so the IO task only writes
            // the finished bitmap and never reads view state.
            val painted = activity.withStrokes(activity.bitmap)
            activity.lifecycleScope.launch(Dispatchers.IO) { SaveScreenshotTask(activity, painted).run() }
        }
    }

}
