/*
 * Helpers for document files: they filter and classify files by extension or MIME type into
 * ETypeDocument values and icons, pick a download folder, delete files and test whether a folder
 * is writable. For files on a secondary storage volume, getSdCardRoot finds the volume root and
 * getDocumentFile maps the path onto the DocumentFile tree whose URI is stored in preferences
 * under SHARE_PREFS_URI, creating missing segments on the way. deleteFile, deleteRecursively and
 * canWriteToDir try the plain File API first and fall back to that tree when it fails.
 */
package app.document.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import common.AppLogger

import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.ms.office.document.R

import app.documents.FileConstants
import app.ui.AppUtils
import app.ui.PrefsUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object DocumentFileUtils {

    fun isSupportedDocument(file: File): Boolean {
        // Rejects directories and names starting with a dot; the rest is a case-sensitive suffix
        // test against FileConstants.documentExtensions.
        if (!file.isFile || file.name.startsWith(".")) return false
        val name = file.name
        return FileConstants.documentExtensions.any { name.endsWith(it) }
    }

    /**
     * Suffix tests are case-sensitive, and any type not listed, such as ALL, accepts all eight
     * extensions, so matchesType(ALL, "x.pptx") is true while matchesType(PDF, "x.PDF") is false.
     */
    fun matchesType(typeDocument: ETypeDocument, path: String): Boolean = when (typeDocument) {
        ETypeDocument.PDF -> path.endsWith(".pdf")
        ETypeDocument.WORD -> path.endsWith(".doc") || path.endsWith(".docx")
        ETypeDocument.EXCEL -> path.endsWith(".xls") || path.endsWith(".xlsx")
        ETypeDocument.POWER_POINT -> path.endsWith(".ppt") || path.endsWith(".pptx")
        ETypeDocument.TXT -> path.endsWith(".txt")
        else -> path.endsWith(".pdf")
                || path.endsWith(".doc")
                || path.endsWith(".docx")
                || path.endsWith(".xls")
                || path.endsWith(".xlsx")
                || path.endsWith(".ppt")
                || path.endsWith(".pptx")
                || path.endsWith(".txt")
    }

    /**
     * Deletes recursively, then retries file.delete(); only when both fail and the file lies under
     * a secondary volume root is the delete sent through the granted document tree.
     */
    fun deleteFile(context: Context, file: File) {
        val canDelete = deleteRecursively(context, file)
        if (!file.delete() && !canDelete) {
            if (isOnExternalStorage(
                    context,
                    file
                )
            ) {
                val document = getDocumentFile(file, false, context) ?: return
                document.delete()
            } else {
                file.exists()
            }
        }
    }

    /**
     * Returns null when the file is not under a secondary volume root, its canonical path cannot
     * be read or no tree URI is stored. Otherwise it walks the tree one path segment at a time,
     * taking the first child with that name. Example: root "/storage/ABCD-1234" and file
     * "/storage/ABCD-1234/Docs/a.pdf" give the segments Docs and a.pdf.
     */
    fun getDocumentFile(file: File, isDirectory: Boolean, context: Context): DocumentFile? {
        val baseFolder = getSdCardRoot(
            context,
            file
        ) ?: return null

        var relativePath: String? = null
        try {
            val fullPath = file.canonicalPath
            if (baseFolder != fullPath) {
                // The + 1 skips the slash after the root; a file equal to the root leaves
                // relativePath null, and the tree root itself is returned.
                relativePath = fullPath.substring(baseFolder.length + 1)
            }
        } catch (e: IOException) {
            return null
        }

        var document: DocumentFile?
        val treeUri = PrefsUtils.getString("SHARE_PREFS_URI", null)
            ?.let { Uri.parse(it) } ?: return null
        // Segments are resolved from this tree root, so the stored tree must be granted at the
        // volume root for the paths to line up.
        document = DocumentFile.fromTreeUri(context, treeUri)
        if (relativePath != null) {
            val parts = relativePath.split("/").toTypedArray()
            var i = 0
            while (i < parts.size) {
                // fromTreeUri or a failed create can yield null, which ends the walk with null.
                if (document == null) {
                    return null
                }
                // listFiles() queries the provider once per segment, so a deep path costs one
                // listing per level.
                val nextDocument = document.listFiles().firstOrNull() { it.name == parts[i] }
                document = if (nextDocument == null) {
                    // Segments before the last, and the last one when isDirectory is true, are
                    // created as directories; only a final file segment is created as a file.
                    if (i < parts.size - 1 || isDirectory) document.createDirectory(
                        parts[i]
                    ) else document.createFile(MimeTypeMap.getSingleton().getMimeTypeFromExtension(parts[i].substringAfterLast('.')) ?: "application/octet-stream", parts[i])
                } else {
                    nextDocument
                }
                i++
            }
        }
        return document
    }

    /**
     * Collects the roots of the secondary volumes from the app's per-volume external dirs and
     * returns the first root that prefixes the file's canonical path, or null.
     */
    fun getSdCardRoot(context: Context, file: File): String? {
        val baseFolders: MutableList<String> = ArrayList()
        val files = context.getExternalFilesDirs("external")
        for (f in files) {
            // Null entries are volumes that are not available; the primary dir is skipped, so only
            // secondary volumes become candidates.
            if (f != null && f != context.getExternalFilesDir("external")) {
                // Cutting at "/Android/data" turns an app dir into its volume root, e.g.
                // "/storage/ABCD-1234/Android/data/pkg/files/external" becomes
                // "/storage/ABCD-1234".
                val index = f.absolutePath.indexOf("/Android/data", 6)
                if (index < 0) {
                    val msg = "Unexpected external file dir: " + f.absolutePath
                    if (AppLogger.debugEnabled) AppLogger.e("BAZOOKA", msg)
                } else {
                    var path = f.absolutePath.substring(0, index)
                    try {
                        path = File(path).canonicalPath
                    } catch (e: IOException) {
                        // Keep non-canonical path.
                    }
                    baseFolders.add(path)
                }
            }
        }
        // With no secondary volume found, a fixed path is used as the only candidate.
        if (baseFolders.isEmpty()) {
            baseFolders.add("/storage/sdcard1")
        }
        // An IOException from canonicalPath gives null, the same as no match.
        return try {
            val path: String = file.canonicalPath
            for (folder in baseFolders) {
                if (path.startsWith(folder)) {
                    return folder
                }
            }
            null
        } catch (e: IOException) {
            null
        }
    }

    fun getTypeIcon(typeDocument: ETypeDocument): Int = when (typeDocument) {
        ETypeDocument.PDF -> R.drawable.ic_pdf_new
        ETypeDocument.WORD -> R.drawable.ic_doc_new
        ETypeDocument.EXCEL -> R.drawable.ic_excel_new
        ETypeDocument.POWER_POINT -> R.drawable.ic_ppt_new
        ETypeDocument.SCREEN_SHOOT -> R.drawable.ic_screen_shot
        ETypeDocument.ALL -> R.drawable.ic_all_file
        ETypeDocument.QR_CODE -> R.drawable.ic_more_app
        ETypeDocument.DOWNLOAD -> R.drawable.ic_recent_download
        else -> R.drawable.ic_txt_new
    }

    /**
     * Prefers the first app-specific external files dir, then the second, then internal filesDir;
     * every branch yields a non-null File, so the !! does not throw.
     */
    fun getDownloadDir(activity: BaseActivityViewDocument): File {
        val dirs = ContextCompat.getExternalFilesDirs(activity, null)
        return when {
            dirs.isEmpty() -> activity.filesDir
            dirs[0] == null || AppUtils.isBlank(dirs[0]?.absolutePath) ->
                if (dirs.size > 1 && dirs[1] != null && !AppUtils.isBlank(dirs[1]?.absolutePath)) {
                    dirs[1]
                } else {
                    activity.filesDir
                }
            else -> dirs[0]
        }!!
    }

    /**
     * Compares against the system MIME lookup for each extension; a lookup that returns null
     * matches nothing, and any unmatched type, e.g. "image/png", becomes TXT.
     */
    fun getTypeFromMime(mimeType: String): ETypeDocument = when (mimeType) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf") -> ETypeDocument.PDF
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx") -> ETypeDocument.WORD

        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx") -> ETypeDocument.EXCEL

        MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx") -> ETypeDocument.POWER_POINT

        else -> ETypeDocument.TXT
    }

    /**
     * Expects the leading dot: ".pdf" gives PDF, but "pdf" falls through to TXT.
     */
    fun getTypeFromExtension(extension: String): ETypeDocument = when (extension) {
        ".pdf" -> ETypeDocument.PDF
        ".doc", ".docx" -> ETypeDocument.WORD
        ".xls", ".xlsx" -> ETypeDocument.EXCEL
        ".ppt", ".pptx" -> ETypeDocument.POWER_POINT
        ".jpg" -> ETypeDocument.SCREEN_SHOOT
        else -> ETypeDocument.TXT
    }

    /**
     * True only for files under a secondary volume root as found by getSdCardRoot.
     */
    fun isOnExternalStorage(context: Context, file: File): Boolean =
        getSdCardRoot(context, file) != null

    /**
     * Checks if we can create and write to the desired directory.
     *
     * @param context
     * @param dir     a File which represents the directory to check
     * @return true if we can write to the dir, otherwise false.
     */
    fun canWriteToDir(context: Context, dir: File): Boolean {
        var canWriteFinally = false
        if (dir.exists()) {
            if (dir.isDirectory) {
                var fname: String
                var tmp: File
                var count = 0
                do {
                    // Tries the app name followed by 1, 2, … until a name is free, so the probe
                    // never touches an existing file.
                    fname = context.getString(R.string.app_name) + ++count
                    tmp = File(dir, fname)
                } while (tmp.exists())
                // Right after the loop the probe does not exist, so fileExist is false and the
                // probe is deleted after the check unless it appeared in between.
                val fileExist = tmp.exists()
                val success = try {
                    // Opening in append mode creates the probe; a FileNotFoundException means the
                    // directory refused the write and leads to the tree fallback.
                    val stream = FileOutputStream(tmp, true)
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val canWrite = tmp.canWrite()
                    if (!fileExist) {
                        tmp.delete()
                    }
                    canWrite
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    false
                }
                if (success) {
                    return true
                }
                // Fall back to the document tree granted for the external storage.
                val document = getDocumentFile(tmp, false, context)
                    ?: return false
                // Requires both canWrite() on the document and the probe being visible through the
                // File API.
                canWriteFinally = document.canWrite() && tmp.exists()
                // getDocumentFile creates the probe in the tree as a file if it is missing, so it
                // is removed again here.
                deleteFile(context, tmp)
            }
        }
        return canWriteFinally
    }

    /**
     * Deletes children depth-first and ignores their results; the outcome depends only on the file
     * itself: a plain delete, then the document tree, then true if it no longer exists. A missing
     * file counts as deleted.
     */
    fun deleteRecursively(
        context: Context,
        file: File
    ): Boolean {
        if (!file.exists()) return true
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (child in files) deleteRecursively(
                context,
                child
            )
        }
        if (file.delete()) return true
        // isDirectory true makes getDocumentFile create any missing final segment as a directory
        // before the delete.
        val document = getDocumentFile(file, true, context)
        if (document != null && document.delete()) {
            return true
        }
        return !file.exists()
    }
}
