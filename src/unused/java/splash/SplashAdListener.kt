/*
 * Splash ad callback that relays failure, click and load-start events to an optional
 * AdLoadCallback, skipping them when it is null. Revenue events go to PaidEventReporter.
 */
package splash

import app.ads.AdLoadCallback
import revenue.PaidEventReporter
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import nativead.AdCallback

class SplashAdListener(private val adListener: AdLoadCallback? /* in order to get event for ads callback */, private val activity: SplashNewActivity) : AdCallback() {
    override fun onAdFailed() {
        adListener?.onFailed()
    }

    override fun onAdClicked2() {
        adListener?.onClicked()
    }

    override fun onLoadStart() {
        adListener?.onStarted()
    }

    /**
     * Revenue here arrives through onRevenue rather than onPaidEvent.
     */
    override fun onRevenue(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }
}
