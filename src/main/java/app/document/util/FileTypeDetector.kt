/*
 * Maps a file to a FileType by its extension, ignoring case, so "A.DOCX" gives DOCX. A name with
 * no extension or an unknown one gives OTHER, and the file itself is never opened.
 */
package app.document.util

import java.io.File

enum class FileType { PDF, DOC, DOCX, XLS, XLSX, PPT, PPTX, TXT, OTHER }

/** A file's document kind, from its extension. */
object FileTypeDetector {
    @JvmStatic
    fun getFileType(file: File): FileType = when (file.extension.lowercase()) {
        "pdf" -> FileType.PDF
        "doc" -> FileType.DOC
        "docx" -> FileType.DOCX
        "xls" -> FileType.XLS
        "xlsx" -> FileType.XLSX
        "ppt" -> FileType.PPT
        "pptx" -> FileType.PPTX
        "txt" -> FileType.TXT
        else -> FileType.OTHER
    }
}
