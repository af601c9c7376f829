/*
 * Each method receives the adapter position and the row's holder. DocumentClickListener implements
 * all three methods for the document lists.
 */
package app.document.listener

import androidx.recyclerview.widget.RecyclerView

/** Taps on a document row: the row itself, its more icon and its heart. */
interface OnDocumentClickListener {
    fun onItemClick(position: Int, holder: RecyclerView.ViewHolder)
    fun onActionClick(position: Int, holder: RecyclerView.ViewHolder)
    fun onFavoriteClick(position: Int, holder: RecyclerView.ViewHolder)
}
