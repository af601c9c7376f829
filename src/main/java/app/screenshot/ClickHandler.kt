/*
 * One click listener shared by three screens, which picks its action from the type given at
 * construction. Type 0 selects blue in the crop screen's colour panel, and 1 logs an event and
 * opens the file browser from the home tab. Any other value forwards to the main activity's
 * settings handler.
 */
package app.screenshot

import android.view.View
import app.browse.FileBrowseFragment
import app.fragments.SettingFragment
import app.home.scan.HomeFragment
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.calsanor.ms.office.document.R

internal class ClickHandler(private val target: Any?, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The target is cast with as to the screen its type expects, so a mismatched or null
        // target throws when the view is clicked.
        when (type) {
            0 -> {
                val activity = target as CropImageActivity
                val ivBlue = activity.mBinding.navigationEditBinding.ivBlue
                activity.updateColorPanel(false, ivBlue, R.color.color_ic_blue, R.drawable.ic_color_blue_select)
            }
            1 -> {
                val fragment = target as HomeFragment
                BaseFragment.logEvent(fragment, LogEvents.TAB_HOME_BROWSE_FILE)
                fragment.showFragment(FileBrowseFragment())
            }
            else -> {
                val fragment = target as SettingFragment
                (fragment.activity as? MainActivity)?.handleSettingClick()
            }
        }
    }
}
