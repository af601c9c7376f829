/*
 * Handles the three row actions of the search results list: sharing a document, opening it behind
 * an interstitial, and toggling its favorite state. Each handler finds its document by adapter
 * position in the SearchFragment view model's current documents list, so that list must still
 * match the rows the adapter shows.
 */
package app.search

import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import app.billing.KeyboardHider
import androidx.recyclerview.widget.RecyclerView
import app.document.listener.OnDocumentClickListener
import app.ui.ShareHelper
import com.calsanor.all.document.models.DocumentFavorite

class DocumentItemListener(private val activity:  FragmentActivity, private val fragment: SearchFragment):OnDocumentClickListener {
    override fun onActionClick(position: Int, holder: RecyclerView.ViewHolder) {
        val document = fragment.viewModel.documents.value!![position]
        val context = fragment.activity ?:return
        // A MediaStore row is shared by its content URI, a plain path through the FileProvider
        // ("<package>.provider", declared in the manifest).
        val fileUri = ShareHelper.uriOf(context, document.filePath)
        if (fileUri != null) {
            // The extension comes from the URI string and is then mapped to a MIME type, e.g.
            // ".../report.pdf" gives "pdf" and then "application/pdf"; with no extension, mimeType
            // stays null and is passed on as it is.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
            val mimeType = if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else null
            ShareHelper.reset()
            ShareHelper.shareFile(mimeType, fileUri, context)
        }
    }

    override fun onItemClick(position: Int, holder: RecyclerView.ViewHolder) {
        if (position >= 0) {
            // The keyboard is hidden and 5000 ms is passed to setTimeout before the interstitial
            // is requested; OpenDocumentCallback opens the row once that flow reports back.
            // Negative positions, such as a row no longer bound, are ignored.
            KeyboardHider.hide(activity)
            fragment.setTimeout(5000L)
            fragment.showInterstitial(OpenDocumentCallback(fragment,position,activity))
        }
    }

    override fun onFavoriteClick(position: Int, holder: RecyclerView.ViewHolder) {
        val viewModel = fragment.viewModel
        val documents = viewModel.documents.value!!
        val document = documents[position]
        // Favorites are keyed by filePath: removal builds a DocumentFavorite with only the path,
        // while adding stores the name (empty when null), type, icon and dateTime.
        if (document.isFavorite)
            viewModel.documentDao
                .deleteFavorite(
                    DocumentFavorite(
                        document.filePath
                    )
                )
        else {
            viewModel.documentDao.insert(
                DocumentFavorite(
                    document.filePath,
                    document.name ?: "",
                    document.type,
                    document.icon,
                    document.dateTime
                )
            )
        }
        // The copy is shallow, so docs[position] is the same object as document and its flag flips
        // in place; assigning a new list instance makes LiveData notify SearchFragment, which
        // rebuilds the rows.
        val docs = ArrayList(viewModel.documents.value!!)
        docs[position].isFavorite = !document.isFavorite
        viewModel.documents.value = docs
    }

}
