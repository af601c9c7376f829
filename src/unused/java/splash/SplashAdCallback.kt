package splash

import analytics.PaidEventReporter
import core.AdCallback
import core.AppLogger
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

/**
 * Only the paid event does more than log; the other ad states are logged and otherwise ignored.
 */
class SplashAdCallback(private val activity: SplashNewActivity) : AdCallback() {
    override fun onAdLoading() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoading")
    }

    override fun onAdLoaded() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoaded")
    }

    override fun onAdLoadFailed() {
        AppLogger.debug("BaseActivityViewDocument", "onAdLoadFailed")
    }

    override fun onAdShow() {
        AppLogger.debug("BaseActivityViewDocument", "onAdShow")
    }

    override fun onAdPaidEvent(valueMicros: Long, currencyCode: String) {
        AppLogger.debug("BaseActivityViewDocument", "onAdPaidEvent")
        // The value stays in micros; no conversion happens here.
        PaidEventReporter.reportPaidEvent(valueMicros, currencyCode)
    }
}
