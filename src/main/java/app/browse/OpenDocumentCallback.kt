/*
 * Handles a confirmation result by dismissing FileBrowseFragment's progress only when confirmed.
 * It then always opens DocumentReaderActivity with the URI and the document as extras through
 * MainActivity.launchReader, and nothing launches when mainActivity is null.
 */
package app.browse

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import listeners.ConfirmCallback
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity

class OpenDocumentCallback(
    private val fragment: FileBrowseFragment,
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val document: Document
) : ConfirmCallback {
    override fun onResult(isConfirmed: Boolean) {
        if (isConfirmed) {
            fragment.dismissProgress()
        }
        val docIntent = Intent(activity, DocumentReaderActivity::class.java)
        docIntent.putExtra("EXTRA_URI_INTENT", uri)
        docIntent.putExtra("EXTRA_DOCUMENT_INTENT", document)
        fragment.mainActivity?.launchReader(docIntent)
    }
}
