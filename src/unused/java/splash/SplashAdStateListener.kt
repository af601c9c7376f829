package splash

import analytics.PaidEventReporter
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import nativead.AdCallback

/**
 * splashShown is cleared on failure and set on click; no other event changes it.
 */
class SplashAdStateListener(private val activity: SplashNewActivity) : AdCallback() {
    override fun onAdFailed() {
        activity.splashShown = false
    }

    override fun onAdClicked2() {
        activity.splashShown = true
    }

    override fun onRevenue(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.reportPaidEvent(valueMicros, currencyCode)
    }
}
