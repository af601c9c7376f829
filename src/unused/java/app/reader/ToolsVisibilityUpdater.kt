package app.reader

import androidx.transition.TransitionManager
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

class ToolsVisibilityUpdater(
    private val activity: PdfReaderActivity
) : (Boolean) -> Unit {

    override fun invoke(showTools: Boolean) {
        // Starting the transition before changing visibility animates the toolbar and bottom bar
        // together. A null transition uses the default.
        TransitionManager.beginDelayedTransition(activity.mBinding.rlRootLayout, null)
        if (showTools) {
            activity.showView(activity.mBinding.layoutToolbar.rlToolbar)
            activity.showView(activity.mBinding.layoutNavigationBottomPdf.lnBottomBar)
        } else {
            activity.hideView(activity.mBinding.layoutToolbar.rlToolbar)
            activity.hideView(activity.mBinding.layoutNavigationBottomPdf.lnBottomBar)
        }
    }
}
