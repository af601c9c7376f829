/*
 * Runs once the Done interstitial flow ends and saves HomeLanguageFragment's languageCode. If the
 * fragment is still attached, it applies that language to the fragment's resources and pops the
 * language screen. Under MainActivity it also retitles the bottom navigation and rebuilds an
 * existing settings screen so the new locale shows.
 */
package app.fragments

import android.content.res.Configuration
import androidx.fragment.app.FragmentTransaction
import app.ui.PrefsUtils
import listeners.ConfirmCallback
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import java.util.Locale

class LanguageChangeListener(val fragment: HomeLanguageFragment) : ConfirmCallback {
    override fun onResult(adShown: Boolean) {
        // The progress indicator is dismissed only when an ad was actually shown.
        if (adShown)
            fragment.dismissProgress()
        // Saved before the isAdded check, so the choice persists even if the fragment was detached
        // while the ad was up.
        PrefsUtils.putString("language", fragment.languageCode)
        if (!fragment.isAdded) return
        val locale = Locale(fragment.languageCode)
        // A copy of the configuration gets the new locale; for example, "vi" becomes Locale("vi")
        // and is pushed back through updateConfiguration.
        val config = Configuration(fragment.resources.configuration)
        config.setLocale(locale)
        fragment.resources.updateConfiguration(config, fragment.resources.displayMetrics)
        // With no activity, only the preference is updated.
        val activity = fragment.activity ?: return
        activity.supportFragmentManager.popBackStack()
        if (activity is MainActivity) {
            // The titles are read again after the locale update, so they come out in the new
            // language.
            activity.mBinding.bottomNavigationView.menu.getItem(0).title =
                activity.mBinding.bottomNavigationView.resources.getString(R.string.menu_home)
            activity.mBinding.bottomNavigationView.menu.getItem(1).title =
                activity.mBinding.bottomNavigationView.resources.getString(R.string.menu_setting)

            val settingFragment = SettingFragment()
            // The replacement happens only when a SETTING fragment already exists; a fresh
            // instance redraws it in the new language, and commitAllowingStateLoss lets the commit
            // proceed even after state is saved.
            if (activity.supportFragmentManager.findFragmentByTag("SETTING") != null) {
                val transaction: FragmentTransaction =
                    activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flRoot, settingFragment, "SETTING")
                transaction.addToBackStack("SETTING")
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
