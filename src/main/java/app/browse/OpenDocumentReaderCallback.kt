/*
 * Runs once an interstitial closes and opens DocumentReaderActivity for one document. The progress
 * dialog is dismissed only when success is true, but the reader is launched either way. The uri
 * and document travel under extra keys that the reader activity must read back.
 */
package app.browse

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calsanor.all.document.base.BaseFragment
import listeners.ConfirmCallback
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity

class OpenDocumentReaderCallback(
    private val fragment: BaseFragment<*>,
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val document: Document
) : ConfirmCallback {
    override fun onResult(success: Boolean) {
        if (success) {
            fragment.dismissProgress()
        }
        val intent = Intent(activity, DocumentReaderActivity::class.java).apply {
            // The same keys are used by OpenPdfReaderCallback, so both readers read identical
            // extras.
            putExtra("EXTRA_URI_INTENT", uri)
            putExtra("EXTRA_DOCUMENT_INTENT", document)
        }
        // Nothing opens if mainActivity is null.
        fragment.mainActivity?.launchReader(intent)
    }
}
