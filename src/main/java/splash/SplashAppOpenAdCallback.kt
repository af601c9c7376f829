/*
 * Handles the app-open ad shown during splash. Closing the ad moves the activity on through
 * goToNextScreen. A failure to show also does this, but first logs an analytics event. A skipped
 * ad only logs an event, picked by the timedOut flag given at construction.
 */
package splash

import revenue.PaidEventReporter
import nativead.AdCallback
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashAppOpenAdCallback(private val activity: SplashNewActivity, private val timedOut: Boolean) : AdCallback() {
    override fun onAdClosed() {
        activity.goToNextScreen()
    }

    override fun onAdShowFailed() {
        BaseActivity.logEvent(activity, LogEvents.AOA_FAILED_TO_SHOW_IN_SPLASH)
        activity.goToNextScreen()
    }

    override fun onAdSkipped() {
        // Unlike close and show failure, a skip does not call goToNextScreen here.
        if (timedOut) {
            BaseActivity.logEvent(activity, LogEvents.AOA_SHOW_IN_SPLASH_FULL_TIMEOUT)
        } else {
            BaseActivity.logEvent(activity, LogEvents.AOA_SHOW_IN_SPLASH_FULL_FAILED)
        }
    }

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }
}
