/*
 * Provides extension helpers that show or hide any view, and that restyle a folder label's
 * background and text colour to match its selected state.
 */
package app.documents

import android.view.View
import android.widget.TextView
import app.ui.AppUtils
import com.calsanor.ms.office.document.R

/**
 * GONE, unlike INVISIBLE, also frees the view's space in the layout.
 */
fun View.hide() {
    this.visibility = View.GONE
}

fun TextView.setFolderSelected(selected: Boolean) {
    if (selected) this.setBackgroundResource(R.drawable.bg_folder_selected) else this.setBackgroundResource(R.drawable.bg_folder_un_select)
    if (selected) this.setTextColor(AppUtils.getColorCompat(this.context, R.color.text_folder_select)) else this.setTextColor(AppUtils.getColorCompat(this.context, R.color.text_folder_unselect))
}

fun View.show() {
    this.visibility = View.VISIBLE
}
