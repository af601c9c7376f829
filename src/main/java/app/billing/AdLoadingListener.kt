/*
 * Turns ad load results into one Boolean callback: true on load, false on skip or failure. When
 * hideLayoutOnLoad is set, the layout is shown or hidden before the callback. Paid events go to
 * PaidEventReporter.
 */
package app.billing

import android.view.View
import android.widget.LinearLayout
import nativead.AdCallback
import revenue.PaidEventReporter

class AdLoadingListener(
    private val hideLayoutOnLoad: Boolean,
    private val layout: LinearLayout?,
    private val callback: (Boolean) -> Unit,
) : AdCallback() {
    override fun onAdLoaded() {
        if (hideLayoutOnLoad) {
            layout?.visibility = View.VISIBLE
        }
        callback.invoke(true)
    }

    /**
     * Skipping never changes the layout's visibility, even with hideLayoutOnLoad set.
     */
    override fun onAdSkipped() {
        callback.invoke(false)
    }

    override fun onAdFailed() {
        if (hideLayoutOnLoad) {
            layout?.visibility = View.GONE
        }
        callback.invoke(false)
    }

    override fun onAdShowed() {

    }

    override fun onAdClicked() {
    }

    override fun onPaidEvent(value: Long, currencyCode: String) {
        PaidEventReporter.report(value, currencyCode)
    }
}
