/*
 * Builds the home screen's list of document categories, each with a file count, and publishes it
 * to a DocumentTypeViewModel. Six per-type counts come from the view model's fetchTotalFile. A
 * Downloads count is computed here by querying MediaStore for paths under the public Downloads
 * directory. Nine TypeDocument entries are then appended in a fixed order and posted as one list.
 */
package app.document.viewmodels

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.document.util.DocumentFileUtils
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.TypeDocument
import com.calsanor.ms.office.document.R
import java.util.ArrayList

class HomeInitDataTask(
    private val viewModel: DocumentTypeViewModel,
    private val context: Context
) {
    /**
     * Each count is fetched one after another, and nothing is posted until all six counts and the
     * Downloads query have finished.
     */
    suspend fun load() {
        val pdfCount = viewModel.fetchTotalFile(ETypeDocument.PDF)
        val wordCount = viewModel.fetchTotalFile(ETypeDocument.WORD)
        val excelCount = viewModel.fetchTotalFile(ETypeDocument.EXCEL)
        val pptCount = viewModel.fetchTotalFile(ETypeDocument.POWER_POINT)
        val txtCount = viewModel.fetchTotalFile(ETypeDocument.TXT)
        val screenShootCount = viewModel.fetchTotalFile(ETypeDocument.SCREEN_SHOOT)

        // Count the files stored under the public Downloads directory
        val uri: Uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        // Wrapping the Downloads path in % wildcards makes LIKE match any DATA path that contains
        // it anywhere, including files in subfolders; rows come back newest-modified first.
        val selectionDownload = MediaStore.Files.FileColumns.DATA + " like ? "
        val selectionArgsDownload =
            arrayOf("%" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "%")
        val order = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"

        var downloadCount = 0
        // If the query returns no cursor, the use block is skipped and downloadCount stays 0.
        GlobalApp.context.contentResolver.query(
            uri,
            projection,
            selectionDownload,
            selectionArgsDownload,
            order
        )
            ?.use { cursor ->
                val cursorCount = cursor.count
                // getColumnIndex returns -1 when DATA is absent; the loop still visits every row
                // but counts none.
                val columnDataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                if (cursorCount > 0 && cursor.moveToFirst()) {
                    do {
                        // A row counts only when its path is non-null and
                        // DocumentFileUtils.matchesType accepts it for DOWNLOAD, so files under
                        // Downloads of other kinds are excluded.
                        if (columnDataIndex != -1 && cursor.getString(columnDataIndex) != null &&
                            DocumentFileUtils.matchesType(ETypeDocument.DOWNLOAD, cursor.getString(columnDataIndex))
                        ) {
                            downloadCount++
                        }
                    } while (cursor.moveToNext())
                }
            }

        val list = ArrayList<TypeDocument>()
        // The ALL total sums the six type counts but not downloadCount; for example, 3 PDF plus 2
        // Word files with nothing else gives 5.
        list.add(
            TypeDocument(
                context.getString(R.string.txt_all_file),
                ETypeDocument.ALL,
                R.drawable.ic_all_file,
                pdfCount + wordCount + excelCount + pptCount + txtCount + screenShootCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_pdf),
                ETypeDocument.PDF,
                R.drawable.ic_pdf,
                pdfCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_word),
                ETypeDocument.WORD,
                R.drawable.ic_word,
                wordCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_excel),
                ETypeDocument.EXCEL,
                R.drawable.ic_excel,
                excelCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_power_point),
                ETypeDocument.POWER_POINT,
                R.drawable.ic_power_point,
                pptCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_text_file),
                ETypeDocument.TXT,
                R.drawable.ic_text,
                txtCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_screen_shot),
                ETypeDocument.SCREEN_SHOOT,
                R.drawable.ic_screen_shot,
                screenShootCount
            )
        )
        list.add(
            TypeDocument(
                context.getString(R.string.txt_recent_download),
                ETypeDocument.DOWNLOAD,
                R.drawable.ic_recent_download,
                downloadCount
            )
        )
        // The last entry uses the QR_CODE type with the more-app label and icon, and -1 is passed
        // as its count; its label is read from GlobalApp.context, not the constructor context.
        list.add(
            TypeDocument(
                GlobalApp.context.getString(R.string.txt_more_app),
                ETypeDocument.QR_CODE,
                R.drawable.ic_more_app,
                -1
            )
        )

        // postValue delivers the list on the main thread, so load may run in a background
        // coroutine; if several posts land before delivery, only the last is dispatched.
        viewModel.documentTypes.postValue(list)
    }
}
