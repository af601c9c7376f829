package app.billing

import android.view.View
import android.widget.LinearLayout
import common.AdCallback
import revenue.PaidEventReporter

class AdLoadingListener(
    private val hideLayoutOnLoad: Boolean,
    private val layout: LinearLayout?,
    private val callback: (Boolean) -> Unit,
) : AdCallback() {
    override fun onAdShown() {
        if (hideLayoutOnLoad) {
            layout?.visibility = View.VISIBLE
        }
        callback.invoke(true)
    }

    override fun onAdNotShown() {
        callback.invoke(false)
    }

    override fun onAdLoadFailed() {
        if (hideLayoutOnLoad) {
            layout?.visibility = View.GONE
        }
        callback.invoke(false)
    }

    override fun onAdImpression() {

    }

    override fun onAdClicked() {
    }

    override fun onPaidRevenue(value: Long, currencyCode: String) {
        PaidEventReporter.getValuePaid(value, currencyCode)
    }
}
