/*
 * Splash-screen ad callback that writes a debug log line for the load start, load, failure and
 * show events, and also forwards paid events to PaidEventReporter so that ad revenue gets
 * reported.
 */
package splash

import revenue.PaidEventReporter
import nativead.AdCallback
import common.AppLogger
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashAdCallback(private val activity: SplashNewActivity) : AdCallback() {
    override fun onLoadStart() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoading")
    }

    override fun onAdLoaded() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoaded")
    }

    override fun onAdFailed() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoadFailed")
    }

    override fun onAdShowed() {
        AppLogger.debug("BaseActivityViewDocument", "onAdShow")
    }

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        AppLogger.debug("BaseActivityViewDocument", "onAdPaidEvent")
        // The value in micros and the currency code go to the reporter exactly as received.
        PaidEventReporter.report(valueMicros, currencyCode)
    }
}
