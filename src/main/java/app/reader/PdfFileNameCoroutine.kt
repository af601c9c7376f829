/*
 * Looks up the open document's name through the content resolver and writes it into the toolbar
 * title. getFileName runs the query on the caller's context and switches to the main thread only
 * for the view updates. When the query returns no rows or throws, the name is taken from the URI
 * path instead; documentUri must be set before the call.
 */
package app.reader

import android.database.Cursor
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfFileNameCoroutine(
    private val activity: PdfReaderActivity
) {

    suspend fun getFileName() {
        val projection = arrayOf(
            MediaStore.MediaColumns.TITLE,
            OpenableColumns.DISPLAY_NAME
        )

        try {
            val cursor =
                activity.contentResolver.query(activity.documentUri!!, projection, null, null, null)
            if (cursor == null || cursor.count <= 0) {
                cursor?.close()
                // No usable row: take the name from the URI path
                withContext(Dispatchers.Main) { PathNameFallback(activity).run() }
                return
            }
            // If the cursor cannot move to its first row, the title is left as it was.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return
            }

            val columnTitle = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
            val columnDisplayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            withContext(Dispatchers.Main) {
                DisplayNameSetter(columnDisplayName, cursor, columnTitle, activity).run()
            }

            // The cursor is closed only after the main-thread block, since DisplayNameSetter still
            // reads from it.
            cursor.close()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { PathNameFallback(activity).run() }
            e.printStackTrace()
        }
    }

    private class DisplayNameSetter(
        private val columnDisplayName: Int,
        private val cursor: Cursor,
        private val columnTitle: Int,
        private val activity: PdfReaderActivity
    ) {

        fun run() {
            // DISPLAY_NAME wins over TITLE; a missing column (-1) or a null value falls through,
            // and with neither the title becomes empty.
            val name: String = if (columnDisplayName != -1 && cursor.getString(columnDisplayName) != null) {
                cursor.getString(columnDisplayName)
            } else if (columnTitle != -1 && cursor.getString(columnTitle) != null) {
                cursor.getString(columnTitle)
            } else {
                ""
            }
            activity.binding.layoutToolbar.tvNameDocument.text = name
        }
    }

    private class PathNameFallback(
        private val activity: PdfReaderActivity
    ) {

        fun run() {
            activity.binding.layoutToolbar.tvNameDocument.text =
                activity.getFileNameWithoutExtension(activity.documentUri!!.path)
        }
    }
}
