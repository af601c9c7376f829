/*
 * Passes the shared ad callback's events back to the loading fragment. A shown ad stops the timer,
 * a failed or closed ad leaves the screen, and paid values go to PaidEventReporter.
 */
package loadingscreen

import nativead.AdCallback
import revenue.PaidEventReporter
import com.calsanor.all.document.models.LogEvents

class OpenAdListener(private val fragment: LoadingPdfFragment) : AdCallback() {

    override fun onAdShowed() {
        fragment.logEvent(LogEvents.AOA_SHOW_FROM_INTENT)
        fragment.closeTimer()
    }

    /**
     * A failure leaves the screen at once instead of waiting for the timer to run out.
     */
    override fun onAdFailed() {
        fragment.logEvent(LogEvents.AOA_LOAD_FAILED_FROM_INTENT)
        fragment.goToNextScreen()
    }

    override fun onAdClosed() {
        fragment.goToNextScreen()
    }

    override fun onPaidEvent(value: Long, currencyCode: String) {
        PaidEventReporter.report(value, currencyCode)
    }
}
