/*
 * Two click handlers for the exit fragment's buttons, and a helper that loads its banner. The
 * helper sets a TransitionAdListener on the banner and starts loading it into the layout.
 */
package ui.exit

import android.view.View
import listener.OnViewClickListener

/** "Stay here": the exit screen closes and the app goes on. */
class ContinueClickListener(private val fragment: ExitFragment) : OnViewClickListener {
    override fun onClick(v: View?) {
        // Pops the parent fragment manager's back stack, which takes the exit screen off when it
        // was added with a back-stack entry.
        fragment.parentFragmentManager.popBackStack()
    }
}

/** "Exit now": the app's screen closes. */
class ExitClickListener(private val fragment: ExitFragment) : OnViewClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }
}

/** The exit screen's collapsible banner, with a transition when it shows; onResult tells whether one loaded. */
fun showExitBanner(
    fragment: ExitFragment, layout: android.widget.LinearLayout, root: androidx.constraintlayout.widget.ConstraintLayout,
    onResult: (Boolean) -> Unit
) {
    // With no activity attached, it returns without ever calling onResult.
    val activity = fragment.activity ?: return
    // With no banner, onResult(false) is reported at once.
    val banner = fragment.bannerAd ?: return onResult(false)
    // The listener is set before loading starts, so it is in place for the load outcome.
    banner.listener = app.billing.TransitionAdListener(true, layout, onResult, root, fragment)
    banner.startLoadAndShow(activity, layout, 6)
}
