/*
 * Applies the keep-screen-on choice to the reader. The toolbar button's background and the window
 * flag change together, so the icon always shows whether the screen will stay awake. As a
 * (Boolean) -> Unit function, it can be called with each new value; calling it again with the same
 * value only sets the same state again.
 */
package app.reader

import android.view.WindowManager
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import app.ui.AppUtils

class DocumentKeepScreenOnUpdater(private val activity: DocumentReaderActivity) : Function1<Boolean, Unit> {
    override fun invoke(isKeepScreenOn: Boolean) {

        // Keeps the icon and the window flag in step: the on icon goes with FLAG_KEEP_SCREEN_ON
        // set, the off icon with it cleared.
        if (isKeepScreenOn) {
            // The drawable replaces the view's background, not its image source.
            activity.mBinding.layoutToolbar.ivKeepScreen.background =
                AppUtils.getDrawableCompat(
                    activity,
                    R.drawable.ic_screen_on
                )
            // The flag only holds while this activity's window is visible.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.mBinding.layoutToolbar.ivKeepScreen.background =
                AppUtils.getDrawableCompat(
                    activity,
                    R.drawable.ic_screen_off
                )
            // Clearing the flag lets the screen time out normally again.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
