/*
 * Shows a loading screen while an app-open ad loads, then shows the ad or leaves the screen by
 * calling onBackPressed. bindRoot starts the ad load. setupViews starts OpenAdTimer, and each tick
 * shows the ad as soon as it is available. If the timer runs out with no ad, the fragment logs a
 * timeout and leaves. The timerClosed flag is shared with the timer and stops any callback after
 * closeTimer from acting, and OpenAdListener routes the ad's shown, failed and closed events back
 * to closeTimer and goToNextScreen.
 */
package loadingscreen

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SplashBaseBinding
import common.AppLogger
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.LogEvents
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingPdfFragment : BaseFragment<SplashBaseBinding>() {

    private val logTag = "LoadingPdfFragment1"
    /**
     * Stays null until the delayed start in setupViews runs; closeTimer cancels it.
     */
    private var timer: CountDownTimer? = null
    /**
     * closeTimer sets this to true, and only the start of a new timer sets it back to false.
     */
    private var timerClosed: Boolean = false

    /**
     * Counts down 5000 ms with a tick every 1000 ms, so the fragment checks for a ready ad about
     * once a second.
     */
    class OpenAdTimer(
        private val fragment: LoadingPdfFragment,
        private val activity: FragmentActivity
    ) : CountDownTimer(5000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            AppLogger.log(fragment.logTag, "initViews > onTick")
            // Does nothing once the timer has been closed, for example after the ad was shown.
            if (fragment.timerClosed.not()) {
                fragment.loadOpenAdsAndNextPdf(activity)
            }
        }

        override fun onFinish() {
            AppLogger.log(fragment.logTag, "initViews > onFinish")
            if (fragment.timerClosed.not()) {
                // Last check, because the ad may have finished loading during the final interval.
                if (OpenAdEcpm.getInstance().isAdAvailable) {
                    fragment.loadOpenAdsAndNextPdf(activity)
                } else {
                    AppLogger.log(fragment.logTag, "initViews > onFinish > Next Screen")
                    fragment.logEvent(LogEvents.AOA_TIMEOUT_FROM_INTENT)
                    fragment.goToNextScreen()
                }
            }
        }

    }

    companion object {
        const val defaultFlag = 0
    }

    private fun loadOpenAdsAndNextPdf(activity: FragmentActivity) {
        if (OpenAdEcpm.getInstance().isAdAvailable) {
            // Closed first so that later ticks cannot try to show the same ad a second time.
            closeTimer()
            AppLogger.log(logTag, "loadOpenAdsAndNextPdf > OpenAdEcpm AVAILABLE > SHOW OPEN")
            // Replaced on each show so that the ad's events reach this fragment instance.
            OpenAdEcpm.getInstance().callback = OpenAdListener(this)
            // An activity that is already set is kept, and this one is used only as a fallback.
            if (OpenAdEcpm.getInstance().currentActivity == null) {
                OpenAdEcpm.getInstance().currentActivity = activity
            }
            OpenAdEcpm.getInstance().showAdIfAvailable()
        }
    }

    fun goToNextScreen() {
        AppLogger.log(logTag, "nextScreen >>")
        // Ad state is reset before leaving, and the back press is skipped when the activity is
        // gone or finishing.
        OpenAdEcpm.getInstance().reset()
        closeTimer()
        activity?.takeIf { !it.isFinishing }?.onBackPressed()
    }

    fun closeTimer() {
        AppLogger.log(logTag, "initViews > closeTimer")
        timerClosed = true
        timer?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_loading_pdf

    /**
     * Cancels the timer so that its callbacks do not reach a fragment whose view is gone.
     */
    override fun onDestroyView() {
        closeTimer()
        super.onDestroyView()
    }

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The timer starts 2 s after setup, so the whole wait is about 7 s. Leaving the screen
            // cancels the wait and the timer.
            delay(2000)
            activity?.takeIf { !it.isFinishing }?.let { activity ->
                timerClosed = false
                timer = OpenAdTimer(this@LoadingPdfFragment, activity)
                timer?.start()
            }
        }
    }

    override fun setupData() {
        with(binding) {
            setViewSize(binding.ltView, 611, 541)
            setViewSize(btnStart, 500, 120)
        }
    }

    override fun bindRoot(view: View) {
        // Loading starts as soon as the root is bound, so the ad has the 2 s delay plus the 5 s
        // countdown to become ready.
        OpenAdEcpm.getInstance().skipOnStart = true
        OpenAdEcpm.getInstance().loadAd()
    }
}
