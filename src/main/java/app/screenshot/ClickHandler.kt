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

/**
 * One listener for three screens: type picks the branch, and target must be the matching class or
 * the cast throws ClassCastException.
 */
internal class ClickHandler : View.OnClickListener {
    private val value: Any?
    private val value1: Int

    constructor(target: Any?, type: Int) {
        this.value = target
        this.value1 = type
    }

    override fun onClick(view: View) {
    when (value1) {
        0 -> {
            val activity = value as CropImageActivity
            val ivBlue = activity.mBinding.navigationEditBinding.ivBlue
            activity.updateColorPanel(false, ivBlue, R.color.color_ic_blue, R.drawable.ic_color_blue_select)
            return
        }
        1 -> {
            val fragment = value as HomeFragment
            BaseFragment.logEvent(fragment, LogEvents.TAB_HOME_BROWSE_FILE)
            fragment.showFragment(FileBrowseFragment())
            return
        }
        else -> {
            val fragment = value as SettingFragment
            // Does nothing when the fragment is detached or hosted by another activity.
            if (fragment.activity != null && fragment.activity is MainActivity) {
                val activity = fragment.activity
                (activity as MainActivity).handleSettingClick()
            }
            return
        }
    }
}

}
