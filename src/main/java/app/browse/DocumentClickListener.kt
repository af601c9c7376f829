/*
 * Each handler looks the row up by position in the view model's current documents and does nothing
 * when the row is gone. Opening a reader goes through fragment.showInterstitial with a timeout set
 * just before it. The chosen callback opens the PDF reader or the document reader once the ad step
 * ends. Favourite and recent changes are written through documentDao. The favourites and recent
 * lists are then rebuilt with initData, while other lists patch the changed row in the LiveData so
 * the heart redraws.
 */
package app.browse

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.document.listener.OnDocumentClickListener
import app.ui.ShareHelper
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity

/**
 * Taps on a row of a document list. The row opens the document (a screenshot in the image viewer,
 * a page of the tabbed list through its own handler, anything else in its reader after the
 * interstitial gate) and records it as recent; the heart toggles the favourite; the more icon
 * removes a recent entry, or shares the file.
 */
class DocumentClickListener(private val fragment: DocumentListFragment, private val activity: FragmentActivity) :
    OnDocumentClickListener {
    private val viewModel get() = fragment.viewModel

    /**
     * getOrNull gives null for a stale position, for example after the list shrank; a null list
     * also gives null.
     */
    private fun documentAt(position: Int): Document? = viewModel.documents.value?.getOrNull(position)

    override fun onItemClick(position: Int, holder: RecyclerView.ViewHolder) {
        val document = documentAt(position) ?: return
        when {
            // The image viewer takes precedence whenever the row or the whole list is of
            // screenshot type, even inside the tabbed list.
            document.type == ETypeDocument.SCREEN_SHOOT || viewModel.documentType == ETypeDocument.SCREEN_SHOOT ->
                activity.startActivity(Intent(activity, ViewImageActivity::class.java)
                    .putExtra("PATH_FILE_SCREENSHOT", document.filePath))
            fragment.isAllScreen -> fragment.onClickDocument(document)
            else -> {
                // The open time is stamped and saved before the interstitial, so the record is
                // updated whatever the ad step does.
                document.timeOpen = System.currentTimeMillis()
                viewModel.documentDao.update(document)
                val uri = Uri.parse(document.filePath)
                fragment.setTimeout(5000L)
                fragment.showInterstitial(
                    if (document.type == ETypeDocument.PDF) OpenPdfReaderCallback(fragment, activity, uri, document)
                    else OpenDocumentReaderCallback(fragment, activity, uri, document)
                )
            }
        }
    }

    override fun onActionClick(position: Int, holder: RecyclerView.ViewHolder) {
        val document = documentAt(position) ?: return
        // On the recent list, the more icon deletes the entry and rebuilds the list; every other
        // list shares the file instead.
        if (viewModel.documentType == ETypeDocument.RECENT_FILE) {
            viewModel.documentDao.deleteRecentDocument(document)
            viewModel.initData()
        } else {
            val uri = ShareHelper.uriOf(activity, document.filePath) ?: return
            // Takes the text after the last dot, so "a.docx" gives "docx". A name with no dot
            // gives "", and a null name gives null.
            val extension = document.name?.substringAfterLast('.', "")
            ShareHelper.shareFile(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension), uri, activity)
        }
    }

    override fun onFavoriteClick(position: Int, holder: RecyclerView.ViewHolder) {
        val document = documentAt(position) ?: return
        // The row's stored flag decides the direction. When it is set, the favourite record is
        // removed by path; when it is unset, a record copied from the row is inserted.
        if (document.isFavorite) {
            viewModel.documentDao.deleteFavorite(DocumentFavorite(document.filePath))
        } else {
            viewModel.documentDao.insert(
                DocumentFavorite(document.filePath, document.name ?: "", document.type, document.icon, document.dateTime)
            )
        }
        if (viewModel.documentType == ETypeDocument.FAVORITE) {
            viewModel.initData()
        } else {
            // Each row with the same filePath is replaced by a copy with the flag flipped, and the
            // new list is assigned so that observers redraw.
            viewModel.documents.value = viewModel.documents.value!!.map {
                if (it.filePath == document.filePath) it.copy(isFavorite = !document.isFavorite) else it
            }
        }
    }
}
