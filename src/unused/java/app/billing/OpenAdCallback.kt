package app.billing

import android.os.Bundle
import ads.AdManager
import com.calsanor.all.document.base.BaseActivityViewDocument
import common.AdCallback
import common.AnalyticsTracker
import common.AppLogger
import revenue.PaidEventReporter

class OpenAdCallback(private val document: BaseActivityViewDocument) : AdCallback() {
    override fun onAdClosed() {
        AppLogger.log("OpenAdEcpm", "BaseActivity: > onAdsClosed")
        AdManager.getInstance().onClosed()
    }

    override fun onShowFromBackground() {
        AppLogger.log("OpenAdEcpm", "BaseActivity: > Show from Background")
        AnalyticsTracker.get(document).logEvent(48, Bundle().apply {
            putString("cls_name_log", document.javaClass.simpleName)
        })
    }

    override fun onAppOpenPaidRevenue(value: Long, currencyCode: String) {
        PaidEventReporter.getValuePaid(value, currencyCode)
    }
}
