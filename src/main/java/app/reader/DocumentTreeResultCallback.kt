/*
 * Receives the folder picker's result for the PDF reader. Only an OK result that carries a URI is
 * acted on: the URI string is saved to preferences, a persistable read/write grant is taken, and
 * the delete is run again. A cancelled or empty result does nothing.
 */
package app.reader

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.PrefsUtils
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

/**
 * Result of the SD-card folder picker: keeps the chosen tree (SHARE_PREFS_URI) with a lasting
 * read/write grant, then deletes without asking again.
 */
class DocumentTreeResultCallback(private val activity: PdfReaderActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // The URI is saved before the grant is taken, so the key is already stored if taking
            // the grant throws.
            PrefsUtils.putString("SHARE_PREFS_URI", data.toString())
            // Persisting the grant keeps access to the tree after the app restarts.
            activity.contentResolver.takePersistableUriPermission(
                data, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            activity.deleteDocument(false)
        }
    }
}
