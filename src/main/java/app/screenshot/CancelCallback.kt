/*
 * Handles the answer to the image viewer's confirm prompt: a positive answer resets the ad timer,
 * and any answer closes the activity.
 */
package app.screenshot

import ads.AdManager
import listeners.ConfirmCallback
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity

internal class CancelCallback(private val activity: ViewImageActivity) : ConfirmCallback {
    override fun onResult(success: Boolean) {
        if (success) {
            AdManager.getInstance().resetTimer()
        }
        activity.finish()
    }
}
