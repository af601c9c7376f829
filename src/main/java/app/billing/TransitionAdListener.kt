/*
 * Ad callback that reports the outcome through a Boolean callback: true when the ad loads, false
 * when it fails or closes. With hide set, it also shows or hides layoutHolder to match. Paid
 * events are forwarded to PaidEventReporter.
 */
package app.billing

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import nativead.AdCallback
import revenue.PaidEventReporter
import com.calsanor.all.document.base.BaseFragment

class TransitionAdListener(
    val hide: Boolean,
    val layoutHolder: LinearLayout?,
    val callback: (Boolean) -> Unit,
    val sceneRoot: ConstraintLayout?,
    val fragment: BaseFragment<*>,
) : AdCallback() {

    override fun onAdClosed() {
        callback.invoke(false)
    }

    override fun onAdShowed() {
        // Starts a delayed transition on sceneRoot so that the next layout change under it
        // animates. Without a sceneRoot, nothing happens.
        sceneRoot?.let { TransitionManager.beginDelayedTransition(it, null) }
    }

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed() {
        if (hide) layoutHolder?.visibility = View.GONE
        callback.invoke(false)
    }

    override fun onAdLoaded() {
        if (hide) layoutHolder?.visibility = View.VISIBLE
        callback.invoke(true)
    }
}
