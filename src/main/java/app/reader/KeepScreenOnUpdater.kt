/*
 * Applies the keep-screen-on setting to the reader: both branches change the toolbar icon
 * background and the window flag together, so the icon matches whether the screen may sleep.
 */
package app.reader

import android.view.WindowManager
import app.ui.AppUtils
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R

class KeepScreenOnUpdater(
    private val activity: PdfReaderActivity
) : (Boolean) -> Unit {

    override fun invoke(keepScreenOn: Boolean) {
        if (keepScreenOn) {
            activity.binding.layoutToolbar.ivKeepScreen.background =
                AppUtils.getDrawableCompat(activity, R.drawable.ic_screen_on)
            // FLAG_KEEP_SCREEN_ON stops the display from dimming while this window is visible.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.binding.layoutToolbar.ivKeepScreen.background =
                AppUtils.getDrawableCompat(activity, R.drawable.ic_screen_off)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
