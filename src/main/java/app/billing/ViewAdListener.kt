/*
 * Reports ad outcomes like the transition listener, but with no animation. The callback gets true
 * on load and false on failure or close, and hide decides whether layoutHolder's visibility
 * follows.
 */
package app.billing

import android.view.View
import android.widget.LinearLayout
import nativead.AdCallback
import revenue.PaidEventReporter

class ViewAdListener(val hide: Boolean, val layoutHolder: LinearLayout?, val callback: (Boolean) -> Unit) : AdCallback() {

    override fun onAdClosed() {
        callback.invoke(false)
    }

    override fun onAdShowed() {
    }

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed() {
        // A null holder, or hide being false, leaves visibility untouched.
        if (hide) layoutHolder?.visibility = View.GONE
        callback.invoke(false)
    }

    override fun onAdLoaded() {
        if (hide) layoutHolder?.visibility = View.VISIBLE
        callback.invoke(true)
    }
}
