/*
 * Builds the browser's listing of one folder. A null folder, or a path that File.listFiles cannot
 * list, gives an empty list.
 */
package app.document.util

import java.io.File

object FileUtils {
    /** What the file browser shows of a folder: its sub-folders, then its documents, each by name; hidden entries left out. */
    @JvmStatic
    fun listFiles(dir: File?): List<File> {
        val entries = dir?.listFiles()?.filter { !it.name.startsWith(".") } ?: return emptyList()
        val folders = entries.filter { it.isDirectory }.sortedBy { it.name.lowercase() }
        // Sorted by lowercased name, so "b.pdf" comes before "C.docx". Files that are not
        // supported documents are dropped.
        val documents = entries.filter { DocumentFileUtils.isSupportedDocument(it) }.sortedBy { it.name.lowercase() }
        return folders + documents
    }
}
