/*
 * Follows the same flow as OpenDocumentCallback but targets PdfReaderActivity. Progress is
 * dismissed only on confirmation, while the reader intent carrying the URI and the document is
 * always built and passed to launchReader when mainActivity exists.
 */
package app.browse

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import listeners.ConfirmCallback
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

class OpenPdfCallback(
    private val fragment: FileBrowseFragment,
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val document: Document
) : ConfirmCallback {
    override fun onResult(isConfirmed: Boolean) {
        if (isConfirmed) {
            fragment.dismissProgress()
        }
        val pdfIntent = Intent(activity, PdfReaderActivity::class.java)
        pdfIntent.putExtra("EXTRA_URI_INTENT", uri)
        pdfIntent.putExtra("EXTRA_DOCUMENT_INTENT", document)
        fragment.mainActivity?.launchReader(pdfIntent)
    }
}
