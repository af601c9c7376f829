package app.reader

import androidx.transition.TransitionManager
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity

class ShowToolsLambda(private val activity: DocumentReaderActivity) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // Starting the transition before changing visibility lets the root layout animate the
        // toolbar and bottom bar together.
        TransitionManager.beginDelayedTransition(activity.binding.rootLayout, null)
        if (show) {
            activity.showView(activity.binding.layoutToolbar.rlToolbar)
            activity.showView(activity.binding.layoutNavigationBottom.lnBottomBar)
        } else {
            activity.hideView(activity.binding.layoutToolbar.rlToolbar)
            activity.hideView(activity.binding.layoutNavigationBottom.lnBottomBar)
        }
    }
}
