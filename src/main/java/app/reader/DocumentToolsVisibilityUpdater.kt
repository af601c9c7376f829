/*
 * Shows or hides the reader's toolbar and bottom bar as one unit, animating the change through a
 * delayed transition on the main container.
 */
package app.reader

import androidx.transition.TransitionManager
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity

class DocumentToolsVisibilityUpdater(private val activity: DocumentReaderActivity) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // Starting the transition before changing visibility lets the root layout animate the
        // toolbar and bottom bar together.
        TransitionManager.beginDelayedTransition(activity.mBinding.mainContainer, null)
        // Passing null as the transition makes TransitionManager use its default transition.
        if (show) {
            // Both bars always get the same call, so one can never be shown while the other is
            // hidden.
            activity.showView(activity.mBinding.layoutToolbar.rootLayout)
            activity.showView(activity.mBinding.layoutNavigationBottom.lnBottomBar)
        } else {
            activity.hideView(activity.mBinding.layoutToolbar.rootLayout)
            activity.hideView(activity.mBinding.layoutNavigationBottom.lnBottomBar)
        }
    }
}
