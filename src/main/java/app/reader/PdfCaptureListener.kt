package app.reader

import androidx.lifecycle.lifecycleScope
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import listeners.ConfirmCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfCaptureListener(
    private val activity: PdfReaderActivity
) : ConfirmCallback {

    /**
     * A shown ad first restarts the ad timer. The capture is logged and taken either way.
     */
    override fun onResult(state: Boolean) {
        if (state) {
            activity.resetAdTimer()
        }
        BaseActivityViewDocument.logEvent(activity, LogEvents.ACT_DOC_CAPTURE)
        // The page view is drawn, so the screenshot runs on the main thread.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            PdfScreenshotTaker(activity).takeScreenshot()
        }
    }
}
