/*
 * Runs after the interstitial step for a tapped search result, opens that document in a reader
 * screen and records when it was opened. The row is read again by its saved position from the view
 * model's list at callback time, and nothing happens if that list is null.
 */
package app.search

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import listeners.ConfirmCallback
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

class OpenDocumentCallback(private val fragment:  SearchFragment, private val clickPosition:Int,private val activity:  FragmentActivity) :ConfirmCallback{
    override fun onResult(result: Boolean) {
        // Only a true result dismisses the progress dialog; the document opens either way.
        if (result) {
            fragment.dismissProgress()
        }

        fragment.viewModel.documents.value?.run {
                val document = get(clickPosition)
                val uri = Uri.parse(document.filePath)
                // PDFs go to PdfReaderActivity and every other type to DocumentReaderActivity,
                // both under the same two extra keys.
                if (document.type == ETypeDocument.PDF) {
                    Intent(activity, PdfReaderActivity::class.java).run {
                        putExtra("EXTRA_URI_INTENT", uri)
                        putExtra("EXTRA_DOCUMENT_INTENT", document)
                        // With no mainActivity no reader starts, yet timeOpen below is still
                        // saved.
                        fragment.mainActivity?.launchReader(this)
                    }
                } else {
                    Intent(activity, DocumentReaderActivity::class.java).run {
                        putExtra("EXTRA_URI_INTENT", uri)
                        putExtra("EXTRA_DOCUMENT_INTENT", document)
                        fragment.mainActivity?.launchReader(this)
                    }
                }
                fragment.viewModel.apply {
                    // The open time is stored as epoch milliseconds and persisted through
                    // documentDao.update.
                    document.timeOpen = System.currentTimeMillis()
                    documentDao.update(document)
                }
            }
    }

}
