/*
 * Sends all four ways the remote config step can end into proceedOnce. proceedOnce runs proceed at
 * most once, and never while the tutorial activity is finishing or destroyed.
 */
package intro

import ads.flow.FlowState
import com.calsanor.all.document.ui.activities.tutorial.TutorialActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Goes on with the tutorial once the remote config is ready, failed or timed out, whichever comes
 * first: later reports are ignored, so the pages are set up once.
 */
class ConfigReadyCallback(private val proceed: () -> Unit, private val activity: TutorialActivity) : FlowState.FlowCallback {
    private var done = false

    fun onConfigReady(config: FirebaseRemoteConfig?) = proceedOnce()

    override fun onLoaded(configResult: FirebaseRemoteConfig?) = proceedOnce()

    override fun onFailed() = proceedOnce()

    override fun onTimeout() = proceedOnce()

    private fun proceedOnce() {
        if (done || activity.isFinishing || activity.isDestroyed) return
        // Set before proceed runs, so a report that arrives during proceed is dropped.
        done = true
        proceed()
    }
}
