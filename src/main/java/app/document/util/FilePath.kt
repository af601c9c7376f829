/*
 * getFilePath tries to work out a filesystem path for a uri, and openInputStream opens the uri's
 * content directly. getFilePath picks a strategy by authority: it builds paths under external
 * storage for the storage and downloads providers, and queries "_data" through getDataColumn for
 * media and plain content uris. Most failures are caught and printed, leaving a null or the raw
 * uri.path for the caller; the few inputs that still throw are noted at those steps.
 */
package app.document.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.ui.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Returns the "_data" column of the first row, or null when the cursor is empty or the value is
 * null.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    // "_data" is the MediaStore column that holds a file path.
    val column = "_data"
    val projection = arrayOf(column)
    try {
        // A null uri makes uri!! throw; the catch below then returns null because the uri is null.
        context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)?.let {
            it.use {
                // Only the first row is read, and any further rows are ignored.
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(column)
                    val filepath = it.getString(columnIndex)
                    // A null value falls through to return null and does not use the path fallback
                    // in the catch.
                    if (filepath != null)
                        return filepath
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (uri != null && !AppUtils.isBlank(uri.path)) {
            val path = uri.path!!
            if (path.contains("root"))
                // On a failed query, returns the raw path after the first "root" or "external" (4
                // and 8 are their lengths), e.g. "/root/sdcard/a.pdf" gives "/sdcard/a.pdf".
                return path.substring(path.indexOf("root") + 4)
            else if (path.contains("external"))
                // Reached only when "root" is absent, so a path that contains both words is cut at
                // "root".
                return path.substring(path.indexOf("external") + 8)
        }
    }
    return null
}

/**
 * Handles only content and file schemes; any other scheme, a missing file or an open failure
 * returns null.
 */
fun openInputStream(context: Context, uri: Uri): InputStream? {
    // A uri without a scheme throws here, outside any catch.
    val scheme = uri.scheme!!
    val authority = uri.authority

    if (scheme.startsWith(ContentResolver.SCHEME_CONTENT)) {
        try {
            // The stream is returned open in both branches, and the caller must close it.
            return context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else if (scheme.startsWith(ContentResolver.SCHEME_FILE) && !AppUtils.isBlank(uri.path)) {
        val file = File(uri.path!!)
        // When the file does not exist, nothing is opened and null is returned.
        if (file.exists()) {
            try {
                return FileInputStream(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    return null
}


/**
 * Resolves a filesystem path for the given uri.
 * @param context
 * @param uri
 * @return path
 */
fun getFilePath(context: Context, uri: Uri): String? {
    // Checks run in order: document-provider uris, then plain content, then file; anything
    // unmatched returns uri.path.
    var filePath: String?
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if ("com.android.externalstorage.documents" == uri.authority) {

            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids look like "primary:Download/a.pdf"; split[0] is the volume and split[1]
            // the relative path. Non-primary volumes fall through to uri.path.
            val split = docId.split(":").toTypedArray()
            val type = split[0]

            if ("primary".equals(type, ignoreCase = true)) {
                // For a primary id with no ':', split has one element and split[1] throws. A
                // second ':' cuts the relative path at that point.
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }

        } else if ("com.android.providers.downloads.documents" == uri.authority) {

            val id = DocumentsContract.getDocumentId(uri)
            // Reset so that a failed query leaves it null and the fallback below runs.
            filePath = null

            // The DISPLAY_NAME query runs on the document uri itself.
            val projection = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME)
            try {
                context.contentResolver.query(uri, projection, null, null, null)?.let {
                    it.use {
                        if (it.moveToFirst()) {
                            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                            // Only the display name is read, so the path built below is always
                            // Downloads/<display name>.
                            filePath = it.getString(columnIndex)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (filePath != null) {
                // For example, "report.pdf" gives <external storage>/Download/report.pdf.
                return Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + filePath
            } else {
                try {
                    // Used only when no name was found; a non-numeric id makes toLong throw and
                    // null is returned.
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                    // getDataColumn may itself return null, or a cut path from its catch.
                    return getDataColumn(context, contentUri, null, null)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return null
                }
            }
            // MediaProvider
        } else if ("com.android.providers.media.documents" == uri.authority) {

            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()

            val contentUri: Uri?

            when (split[0]) {
                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> contentUri = null
            }

            // Types other than image, video or audio leave contentUri null, so getDataColumn
            // returns null.
            val selection = "_id=?"
            // split[1] is the row _id; an id without ":" makes this index throw.
            val selectionArgs = arrayOf(split[1])
            // Queries the external table of that media type for the row whose _id is split[1].
            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
        // MediaStore (and general)
    } else if ("content" == uri.scheme) {
        // Return the remote address
        try {
            // For this authority the last path segment is returned as is, without a "_data" query.
            return if ("com.google.android.apps.photos.content" == uri.authority) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else if ("file" == uri.scheme) {
        try {
            return uri.path
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    // Reached by document uris of other providers, by non-primary storage volumes, by schemes
    // other than content and file, and when the content branch throws.
    return uri.path
}
