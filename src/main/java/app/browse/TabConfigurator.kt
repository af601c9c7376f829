/*
 * Builds each tab's custom view from layout_tab_bar, with the type icon and name of the document
 * at that page position. TabLayoutMediator calls it once per page after attach. It reads the
 * fragment's pageAdapter, so that adapter must already be assigned.
 */
package app.browse

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.document.util.ViewHelper
import app.ui.AppUtils
import com.calsanor.ms.office.document.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val fragment: AllDocumentFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pageAdapter = fragment.pageAdapter
        val inflater = LayoutInflater.from(pageAdapter.context)
        // Inflated without a parent, so the layout's root params are ignored and the tab applies
        // its own.
        val customView = inflater.inflate(R.layout.layout_tab_bar, null)
        // Both views must exist in layout_tab_bar; the non-null assertions throw otherwise.
        val imgIcon = customView.findViewById<ImageView>(R.id.imgIcon)!!
        val names = customView.findViewById<TextView>(R.id.txtName)!!
        ViewHelper.resizeView(imgIcon, 140, 0)
        imgIcon.setImageDrawable(
            AppUtils.getDrawableCompat(pageAdapter.context, ViewHelper.getTypeIcon(pageAdapter.documents[position].type))
        )
        names.text = pageAdapter.documents[position].name
        tab.setCustomView(customView)
    }
}
