/*
 * Shows or hides the top toolbar and bottom navigation bar together.
 */
package app.reader

import androidx.transition.TransitionManager
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

class ToolsVisibilityUpdater(
    private val activity: PdfReaderActivity
) : (Boolean) -> Unit {

    override fun invoke(showTools: Boolean) {
        // Starting a delayed transition on the root before the visibility changes makes both bars
        // animate in or out instead of snapping.
        TransitionManager.beginDelayedTransition(activity.binding.layoutRoot, null)
        if (showTools) {
            activity.showView(activity.binding.layoutToolbar.rootLayout)
            activity.showView(activity.binding.layoutNavigationBottomPdf.lnBottomBar)
        } else {
            activity.hideView(activity.binding.layoutToolbar.rootLayout)
            activity.hideView(activity.binding.layoutNavigationBottomPdf.lnBottomBar)
        }
    }
}
