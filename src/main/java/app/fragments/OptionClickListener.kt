/*
 * Click handler shared by SettingFragment buttons and chosen by mode. Mode 0 logs the language
 * event and opens HomeLanguageFragment. Any other value asks MainActivity to restore the
 * remove-ads purchase.
 */
package app.fragments

import android.view.View
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R

class OptionClickListener(val owner: SettingFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                with(owner) {
                    logEvent(LogEvents.SETTING_LANGUAGE)
                    val newLanguageFragment = HomeLanguageFragment()
                    // mainActivity must be non-null or `!!` throws. The fragment is added over
                    // flRootFull rather than replacing it, and the back stack entry uses the class
                    // simple name as its tag, so Back removes it.
                    mainActivity!!.supportFragmentManager.beginTransaction().also { transaction ->
                        val tag = HomeLanguageFragment::class.simpleName
                        transaction.add(R.id.flRootFull, newLanguageFragment, tag)
                        transaction.addToBackStack(tag)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                // This does nothing when the owner is detached or the host is not MainActivity.
                owner.activity?.let { activity ->
                    (activity as? MainActivity)?.restoreRemoveAdsPurchase()
                }
            }
        }
    }
}
