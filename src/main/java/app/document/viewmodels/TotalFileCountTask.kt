/*
 * Counts files of one document type, either by listing a directory or by querying the MediaStore
 * external files table. On Android 10 and later, screenshots are counted as entries of
 * FileConstants.documentDirectory, and other types are filtered by MIME type inside the query,
 * taking the cursor's row count. Before Android 10, the query returns every file path, and each
 * row is tested with DocumentFileUtils.matchesType and File.exists. Either query path yields -1
 * when the resolver returns no cursor.
 */
package app.document.viewmodels

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.document.util.DocumentFileUtils
import app.documents.FileConstants
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.ETypeDocument
import java.io.File

class TotalFileCountTask(private val type: ETypeDocument) {
    fun count(): Int {
        var fileCount = 0
        val context = GlobalApp.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The MIME types come from MimeTypeMap by extension; each is dereferenced with !! only
            // in the branches that use it, so a missing mapping throws there.
            val pdfType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
            val docType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc")
            val docxType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")
            val xlsType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls")
            val xlsxType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")
            val pptType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt")
            val pptxType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")
            val txtType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")

            if (type === ETypeDocument.SCREEN_SHOOT) {
                val file =
                    File(FileConstants.documentDirectory)
                // file.list() is null when the path is not a directory, which leaves the count at
                // 0; subdirectories count as entries too.
                fileCount =
                    if (file.exists() && file.list() != null) file.list()!!.size else fileCount
            } else {
                val uri: Uri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(MediaStore.Files.FileColumns.DATA)

                // The selection starts with one MIME placeholder, and each branch appends an OR
                // clause per extra type. For WORD, for example, it becomes two placeholders bound
                // to the doc and docx types.
                var selectionMimeType = MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                val selectionArgsMimeType = when (type) {
                    ETypeDocument.PDF -> {
                        arrayOf(pdfType!!)
                    }

                    ETypeDocument.WORD -> {
                        selectionMimeType =
                            selectionMimeType + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                        arrayOf(docType!!, docxType!!)
                    }

                    ETypeDocument.EXCEL -> {
                        selectionMimeType =
                            selectionMimeType + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                        arrayOf(xlsType!!, xlsxType!!)
                    }

                    ETypeDocument.POWER_POINT -> {
                        selectionMimeType =
                            selectionMimeType + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                        arrayOf(pptType!!, pptxType!!)
                    }

                    ETypeDocument.TXT -> {
                        arrayOf(txtType!!)
                    }

                    else -> {
                        // Every other type, ALL included, gets eight placeholders in total,
                        // matching the eight MIME types bound below in the same order.
                        selectionMimeType =
                            selectionMimeType + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " +
                                    MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " OR " +
                                    MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                        arrayOf(
                            pdfType!!,
                            docType!!,
                            docxType!!,
                            xlsType!!,
                            xlsxType!!,
                            pptType!!,
                            pptxType!!,
                            txtType!!
                        )
                    }
                }

                // Only the number of matching rows is used; rows are not checked for a file that
                // still exists on disk.
                fileCount = context.contentResolver.query(
                    uri,
                    projection,
                    selectionMimeType,
                    selectionArgsMimeType,
                    null
                )?.use { cursor ->
                    cursor.count
                } ?: -1

            }
        } else {
            // This branch mirrors the screenshot count above, so the two copies must be changed
            // together.
            if (type === ETypeDocument.SCREEN_SHOOT) {
                val file =
                    File(FileConstants.documentDirectory)
                fileCount =
                    if (file.exists() && file.list() != null) file.list()!!.size else fileCount
            } else {
                val uri: Uri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(MediaStore.Files.FileColumns.DATA)

                // Without MIME filtering the files are matched by their path and must still exist
                fileCount = context.contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    val cursorCount = cursor.count
                    // If the DATA column is absent, the index is -1 and no row is counted.
                    val columnDataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                    if (cursorCount > 0 && cursor.moveToFirst()) {
                        do {
                            // A path counts only if matchesType accepts it for this type and the
                            // file still exists; for example, 10 matching rows with 2 deleted
                            // files give 8.
                            if (columnDataIndex != -1 && cursor.getString(columnDataIndex) != null &&
                                DocumentFileUtils.matchesType(type, cursor.getString(columnDataIndex))
                            ) {
                                val file = File(cursor.getString(columnDataIndex))

                                if (file.exists()) {
                                    fileCount++
                                }
                            }
                        } while (cursor.moveToNext())
                    }

                    // The use block returns the local tally, which is then reassigned to
                    // fileCount; a null cursor gives -1 instead.
                    fileCount
                } ?: -1
            }
        }

        return fileCount
    }
}
