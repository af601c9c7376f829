/*
 * Records whether the splash ad loaded in the activity's splashShown flag, setting it true on load
 * and false on failure, and forwards paid events to PaidEventReporter.
 */
package splash

import revenue.PaidEventReporter
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import nativead.AdCallback

class SplashAdStateListener(private val activity: SplashNewActivity) : AdCallback() {
    override fun onAdFailed() {
        activity.splashShown = false
    }

    override fun onAdLoaded() {
        activity.splashShown = true
    }

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }
}
