/*
 * Reads the display name of the activity's documentUri from its content provider and shows it as
 * the toolbar title. The query runs on the caller's dispatcher; only the TextView update switches
 * to Main. When the query returns no rows or throws, the title falls back to the base name derived
 * from the URI path.
 */
package app.reader

import android.provider.OpenableColumns
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentReaderActivity.getFileNameCoroutine() {
    val projection = arrayOf(
        "title",
        OpenableColumns.DISPLAY_NAME
    )

    try {
        // Columns the provider does not expose come back with index -1 from getColumnIndex.
        val cursor = contentResolver.query(documentUri!!, projection, null, null, null)
        if (cursor != null && cursor.count > 0) {
            if (cursor.moveToFirst()) {
                val title = cursor.getColumnIndex("title")
                val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                withContext(Dispatchers.Main) {
                    // DISPLAY_NAME wins, then title, else an empty string; for a provider giving
                    // only title "report.pdf", name is -1 and "report.pdf" is shown.
                    mBinding.layoutToolbar.tvNameDocument.text = when {
                        name != -1 && cursor.getString(name) != null -> cursor.getString(name)
                        title != -1 && cursor.getString(title) != null -> cursor.getString(title)
                        else -> ""
                    }
                }
            }
            // The cursor is closed once the title has been set.
            cursor.close()
        } else {
            // No provider data: fall back to the name taken from the URI path
            withContext(Dispatchers.Main) {
                mBinding.layoutToolbar.tvNameDocument.text =
                    DocumentReaderActivity.fileBaseName(this@getFileNameCoroutine, documentUri!!.path)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            mBinding.layoutToolbar.tvNameDocument.text =
                DocumentReaderActivity.fileBaseName(this@getFileNameCoroutine, documentUri!!.path)
        }
        e.printStackTrace()
    }
}
