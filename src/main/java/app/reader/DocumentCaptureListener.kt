/*
 * Runs after the confirm step before a capture: a true result restarts the ad timer, the capture
 * event is logged, and a screenshot of the reader is then taken in a coroutine. The timer reset
 * and the log happen at once, before the capture starts.
 */
package app.reader

import androidx.lifecycle.lifecycleScope
import listeners.ConfirmCallback
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentCaptureListener(private val activity: DocumentReaderActivity) : ConfirmCallback {
    override fun onResult(enabled: Boolean) {
        // Only a shown ad restarts the ad timer.
        if (enabled) {
            activity.resetAdTimer()
        }
        // Logged for both values of enabled, so every confirmed capture is counted.
        BaseActivityViewDocument.logEvent(activity, LogEvents.ACT_DOC_CAPTURE)
        // Capture draws the view, so it runs on Main in the activity's lifecycleScope; it is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // A new taker is made for each capture, and it writes the same temp file every time.
            DocumentScreenshotTaker(activity).takeScreenshot()
        }
    }
}
