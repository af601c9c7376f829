package app.screenshot

import ads.AdManager
import callbacks.ConfirmCallback
import com.calsanor.all.document.base.BaseActivityWithoutIAP
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

internal class CaptureDoneCallback(private val activity: CropImageActivity) : ConfirmCallback {


    override fun onResult(success: Boolean) {
        // The ad counts as shown only on success; logging and saving run either way.
        if (success) {
            AdManager.getInstance().onAdShown()
        }
        BaseActivityWithoutIAP.logEvent(activity, LogEvents.ACT_DOC_CAPTURE_DONE)
        if (activity.directSave) {
            activity.saveImage()
        } else {
            val asyncTask = activity.asyncTask
            // Cancels a running save before starting a fresh one on the current bitmap.
            if (asyncTask != null && !asyncTask.isCancelled) {
                activity.asyncTask!!.cancel(true)
            }
            activity.asyncTask = activity.SaveTask(activity)
            activity.asyncTask!!.execute(activity.bitmap)
        }
    }

}
