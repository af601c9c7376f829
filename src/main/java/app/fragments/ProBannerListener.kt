/*
 * Opens MainActivity's remove-ads dialog on tap; the unchecked cast requires that host.
 */
package app.fragments

import android.view.View
import com.calsanor.all.document.ui.activities.MainActivity
import listener.OnViewClickListener

class ProBannerListener(val owner: SettingFragment) : OnViewClickListener {

    override fun onClick(v: View?) {
        (owner.activity as MainActivity).showRemoveAdsDialog()
    }
}
