/*
 * Reacts to app-open ad events for one activity. Closing the ad resets the AdManager timer. A show
 * from background logs analytics event 48, tagged with the activity's class name. Paid events go
 * to PaidEventReporter.
 */
package app.billing

import android.os.Bundle
import ads.AdManager
import com.calsanor.all.document.base.BaseActivityViewDocument
import nativead.AdCallback
import common.AnalyticsTracker
import common.AppLogger
import revenue.PaidEventReporter

class OpenAdCallback(private val activity: BaseActivityViewDocument) : AdCallback() {
    override fun onAdClosed() {
        AppLogger.log("OpenAdEcpm", "BaseActivity: > onAdsClosed")
        AdManager.getInstance().resetTimer()
    }

    override fun onShowFromBackground() {
        AppLogger.log("OpenAdEcpm", "BaseActivity: > Show from Background")
        AnalyticsTracker.getInstance(activity).logEvent(48, Bundle().apply {
            // Only the simple class name, without its package, is logged.
            putString("cls_name_log", activity.javaClass.simpleName)
        })
    }

    override fun onPaidEvent(value: Long, currencyCode: String) {
        PaidEventReporter.report(value, currencyCode)
    }
}
