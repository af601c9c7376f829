/*
 * Builds the document list for the view model's current documentType in one suspend call that
 * branches on that type. Favorites and recent files come from the DAO, and entries whose path no
 * longer returns rows from the content resolver are deleted from the database as they are read.
 * Screenshots come from a directory listing and are sorted newest first. Downloads and the
 * per-type lists are queried from the MediaStore external files table, newest first, and each
 * row's favorite flag is looked up by its content URI string. isFileValid is the existence check
 * shared by the two DAO-backed branches.
 */
package app.document.viewmodels

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.calsanor.all.document.app.DocumentRoomDatabase
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite
import com.calsanor.all.document.models.ETypeDocument
import app.documents.FileConstants
import app.document.util.DocumentFileUtils
import java.io.File

/**
 * Reads documentType to choose a branch, and documentDao to read and prune the favorite and recent
 * tables; the MediaStore branches open their own DAO from DocumentRoomDatabase for favorite
 * lookups.
 */
class TotalFileFetcher(private val viewModel: DocumentViewModel) {
    /**
     * Each branch returns its own list, and every entry added is a non-null Document even though
     * the element type allows null. Database and resolver calls run on the caller's dispatcher,
     * since nothing here switches context.
     */
    suspend operator fun invoke(): List<Document?> {

        // A null documentType matches none of the named cases and falls to the else branch, where
        // the !! on it throws NullPointerException.
        when (viewModel.documentType) {
            ETypeDocument.FAVORITE -> {
                val favoriteDocuments = viewModel.documentDao.getFavorites()
                val validFavorites = ArrayList<DocumentFavorite>()

                // Each stored favorite is checked against the content resolver, and those that no
                // longer resolve are deleted from the favorites table during this read, so opening
                // the favorites list also prunes it.
                favoriteDocuments.forEach { favoriteDocument ->
                    if (isFileValid(favoriteDocument.filePath)) {
                        validFavorites.add(favoriteDocument)
                    } else {
                        viewModel.documentDao.deleteFavorite(favoriteDocument)
                    }
                }

                // Favorites become Documents with isFavorite forced to true; no size is passed, so
                // sizeFile keeps the Document constructor's default.
                return validFavorites.map { doc ->
                    Document(doc.filePath, doc.name, doc.type, doc.icon, doc.dateTime,
                        isFavorite = true)
                }
            }
            ETypeDocument.RECENT_FILE -> {
                val recentFiles = viewModel.documentDao.getRecentDocuments()
                val missingFiles = ArrayList<Document>()
                // The favorite flag of each recent entry is refreshed from the favorites table by
                // the same filePath, so it shows as a favorite only while a favorite row with an
                // identical path string exists.
                recentFiles.forEach { document ->
                    document.isFavorite =
                        viewModel.documentDao.getFavorite(document.filePath) != null
                    // Missing entries are deleted from the recent table and collected instead of
                    // being removed from recentFiles here, because removing from the list while
                    // forEach iterates it would modify it mid-iteration.
                    if (!isFileValid(document.filePath)) {
                        viewModel.documentDao.deleteRecentDocument(document)
                        missingFiles.add(document)
                    }
                }
                // removeAll drops the collected entries after the loop; the remaining recent
                // documents keep the order the DAO returned them in.
                recentFiles.removeAll(missingFiles)
                return recentFiles
            }
            ETypeDocument.SCREEN_SHOOT -> {
                val list = ArrayList<Document?>()
                var imageExtension = ""

                // listFiles returns null when the directory does not exist or cannot be read, and
                // the null check then yields an empty list.
                val root = File(FileConstants.documentDirectory)
                val files = root.listFiles()
                if (files != null) {
                    if (files.isNotEmpty()) {
                        for (file in files) {
                            // Reset for each file so that an extension matched for the previous
                            // file cannot carry over and add a non-image entry.
                            imageExtension = ""
                            // Only regular files whose names do not start with a dot are tested.
                            // The first entry of imageExtensions that the name ends with wins, and
                            // endsWith is case-sensitive, so the name must end with the exact
                            // stored spelling.
                            if (file != null && file.isFile && !file.name.startsWith(".")) {
                                for (image in FileConstants.imageExtensions) {
                                    if (file.name.endsWith(image)) {
                                        imageExtension = image
                                        break
                                    }
                                }
                            }
                            if (imageExtension.isNotEmpty()) {
                                // The matched extension alone decides the type and icon; path,
                                // name, lastModified in milliseconds and length come from the File
                                // itself.
                                val type = DocumentFileUtils.getTypeFromExtension(imageExtension)
                                list.add(Document(
                                    file.path,
                                    file.name,
                                    type,
                                    DocumentFileUtils.getTypeIcon(type),
                                    file.lastModified(),
                                    sizeFile = file.length(),
                                    isFavorite = false))
                            }
                        }
                    }
                }
                // A directory listing has no defined order, so the result is sorted by dateTime,
                // newest first.
                return list.sortedWith(NewestFirstComparator())
            }
            ETypeDocument.DOWNLOAD -> {
                val context = GlobalApp.context
                var cursor: Cursor? = null
                val data = arrayListOf<Document?>()

                // Queries the MediaStore external files table rather than the directory, so only
                // files the media store has indexed appear.
                val uri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns._ID,
                )
                // The pattern wraps the public Downloads path in % on both sides, so LIKE matches
                // any DATA path that contains it, including files in subfolders. Example: with
                // Downloads at D the argument is %D%, and D/sub/a.pdf matches.
                val selection = MediaStore.Files.FileColumns.DATA + " like ? "
                val selectionArgs = arrayOf(
                    "%" + Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString() + "%",
                )
                val favoriteDao = DocumentRoomDatabase.getDatabase(GlobalApp.context).documentDao()

                val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                // A null cursor skips the block below, and the branch then returns an empty list.
                cursor = context.contentResolver.query(uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder)

                // use closes the cursor when the block ends, including when reading a row throws.
                cursor?.use {
                    val count = it.count

                    val dataColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val titleColumn =
                        it.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                    val displayNameColumn =
                        it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val lastModDtColumn =
                        it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    val sizeColumn =
                        it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    val idColumn =
                        it.getColumnIndex(MediaStore.MediaColumns._ID)
                    var etypeDocument: ETypeDocument

                    if (count > 0) {
                        if (it.moveToFirst()) {
                            do {
                                // Rows without a DATA value are skipped, since the file path is
                                // needed for both the supported-type check and the extension.
                                if (dataColumn != -1 && it.getString(dataColumn) != null) {

                                    val pathString = it.getString(dataColumn)
                                    val file = File(pathString)

                                    if (DocumentFileUtils.isSupportedDocument(file)) {
                                        // The extension is the text after the last dot, with a dot
                                        // put back in front. Example: /d/report.v2.pdf splits into
                                        // three parts and gives .pdf. A path with no dot yields
                                        // the whole path as the extension.
                                        val pathSplit = pathString.split(".").toTypedArray()
                                        etypeDocument =
                                            DocumentFileUtils.getTypeFromExtension(".${pathSplit[pathSplit.size - 1]}")

                                        val path =
                                            ContentUris.withAppendedId(uri, it.getLong(idColumn))
                                        val stringPath = path.toString()
                                        val documentFavorite =
                                            favoriteDao.getFavorite(stringPath)
                                        // DISPLAY_NAME is preferred and TITLE is the fallback; an
                                        // empty name is used when neither column exists or both
                                        // are null.
                                        val name = when {
                                            displayNameColumn != -1 && it.getString(
                                                displayNameColumn) != null
                                            -> it.getString(
                                                displayNameColumn)
                                            titleColumn != -1 && it.getString(titleColumn) != null
                                            -> it.getString(titleColumn)
                                            else -> ""
                                        }
                                        data.add(
                                            Document(path.toString(),
                                                name,
                                                etypeDocument,
                                                DocumentFileUtils.getTypeIcon(etypeDocument),
                                                it.getLong(lastModDtColumn),
                                                sizeFile = it.getLong(sizeColumn),
                                                isFavorite = documentFavorite != null)
                                        )
                                    }

                                }
                            } while (it.moveToNext())
                        }
                    }

                    it.close()
                }

                // The query already orders by DATE_MODIFIED descending; this sort repeats that
                // order on the Documents' dateTime values.
                return data.sortedWith(RecentFirstComparator())
            }
            else -> {
                val context = GlobalApp.context
                val type = viewModel.documentType!!
                // From Q (API 29) onward the query filters by MIME_TYPE and never reads DATA; on
                // older versions every row's DATA path is read and filtered in code.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.Q) {
                    var cursor: Cursor? = null

                    // put the mime types of interest in here
                    val pdf =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
                    val doc =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc")
                    val docx =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")
                    val xls =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls")
                    val xlsx =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")
                    val ppt =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt")
                    val pptx =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")
                    val txt =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
                    val arrays = ArrayList<Document?>()
                    val uri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns._ID,
                    )
                    val selection: String
                    val selectionArgs: Array<String>
                    // Each case has one ? per argument. POWER_POINT, WORD and EXCEL match the MIME
                    // types of both their three-letter and four-letter extensions, PDF and TXT
                    // match one each, and any other type matches all eight.
                    when (type) {
                        ETypeDocument.POWER_POINT -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs = arrayOf(ppt!!, pptx!!)
                        }
                        ETypeDocument.PDF -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs = arrayOf(pdf!!)
                        }
                        ETypeDocument.WORD -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs = arrayOf(doc!!, docx!!)
                        }
                        ETypeDocument.EXCEL -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs = arrayOf(xls!!, xlsx!!)
                        }
                        ETypeDocument.TXT -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs = arrayOf(txt!!)
                        }
                        else -> {
                            selection =
                                "${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=? OR ${MediaStore.Files.FileColumns.MIME_TYPE}=?"
                            selectionArgs =
                                arrayOf(pdf!!, doc!!, docx!!, xls!!, xlsx!!, ppt!!, pptx!!, txt!!)

                        }
                    }

                    // Rows arrive newest first from the provider and are returned in that order
                    // without a re-sort.
                    val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                    cursor = context.contentResolver.query(uri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder)

                    cursor?.use {
                        val count = it.count
                        val titleColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                        val displayNameColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val lastModDtColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                        val mimeTypeColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                        val sizeColumn =
                            it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                        val idColumn =
                            it.getColumnIndex(MediaStore.MediaColumns._ID)
                        // The DAO is fetched once before the loop and reused for the favorite
                        // lookup of every row.
                        val favoriteDao = DocumentRoomDatabase.getDatabase(context).documentDao()
                        Log.i("FileUtils", "count = $count ")
                        if (count > 0) {
                            if (it.moveToFirst()) {
                                do {
                                    // As in the download branch, the Document path is the content
                                    // URI built from _ID, and the favorite flag comes from a
                                    // lookup by that URI string.
                                    val path =
                                        ContentUris.withAppendedId(uri, it.getLong(idColumn))
                                    val stringPath = path.toString()
                                    val documentFavorite =
                                        favoriteDao.getFavorite(stringPath)
                                    val name = when {
                                        displayNameColumn != -1 && it.getString(displayNameColumn) != null
                                        -> it.getString(displayNameColumn)
                                        titleColumn != -1 && it.getString(titleColumn) != null
                                        -> it.getString(titleColumn)
                                        else -> ""
                                    }

                                    // The document type comes from the row's MIME_TYPE column, not
                                    // from the name, and the icon from that type.
                                    val etypeDocument = DocumentFileUtils.getTypeFromMime(it.getString(
                                                mimeTypeColumn))
                                    val file =
                                        Document(path.toString(),
                                            name,
                                            etypeDocument,
                                            DocumentFileUtils.getTypeIcon(etypeDocument),
                                            it.getLong(lastModDtColumn),
                                            sizeFile = it.getLong(sizeColumn),
                                            isFavorite = documentFavorite != null)
                                    arrays.add(file)

                                } while (it.moveToNext())
                            }
                        }
                        it.close()
                    }

                    return arrays
                } else {
                    // With no selection the query returns every row of the external files table,
                    // so the type filter is applied to each row below by matchesType on the DATA
                    // path.
                    var cursor: Cursor? = null

                    val arrays = ArrayList<Document?>()
                    val uri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.TITLE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns._ID,
                    )
                    val selection: String? = null
                    val selectionArgs: Array<String>? = null

                    val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                    cursor = context.contentResolver.query(uri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder)

                    cursor?.use {
                        val count = it.count

                        val dataColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                        val titleColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
                        val displayNameColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val lastModDtColumn =
                            it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                        val sizeColumn =
                            it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                        val idColumn =
                            it.getColumnIndex(MediaStore.MediaColumns._ID)
                        val favoriteDao = DocumentRoomDatabase.getDatabase(context).documentDao()
                        Log.i("FileUtils", "count = $count ")
                        if (count > 0) {
                            if (it.moveToFirst()) {
                                do {
                                    if (dataColumn != -1 && it.getString(dataColumn) != null) {

                                        val pathString = it.getString(dataColumn)

                                        // matchesType decides from the DATA path whether the row
                                        // belongs to the requested type, and only matching rows
                                        // cost a favorite lookup.
                                        if (DocumentFileUtils.matchesType(type, pathString!!)) {
                                            val path =
                                                ContentUris.withAppendedId(uri, it.getLong(idColumn))
                                            val stringPath = path.toString()
                                            val documentFavorite =
                                                favoriteDao.getFavorite(stringPath)
                                            // The extension is taken after the last dot, exactly
                                            // as in the download branch.
                                            val pathSplit = pathString.split(".").toTypedArray()
                                            val etypeDocument =
                                                DocumentFileUtils.getTypeFromExtension(".${pathSplit[pathSplit.size - 1]}")

                                            val name = when {
                                                displayNameColumn != -1 && it.getString(
                                                    displayNameColumn) != null
                                                -> it.getString(
                                                    displayNameColumn)
                                                titleColumn != -1 && it.getString(titleColumn) != null
                                                -> it.getString(titleColumn)
                                                else -> ""
                                            }

                                            val file =
                                                Document(path.toString(),
                                                    name,
                                                    etypeDocument,
                                                    DocumentFileUtils.getTypeIcon(etypeDocument),
                                                    it.getLong(lastModDtColumn),
                                                    sizeFile = it.getLong(sizeColumn),
                                                    isFavorite = documentFavorite != null)
                                            arrays.add(file)
                                        }
                                    }

                                } while (it.moveToNext())
                            }
                        }

                        it.close()
                    }

                    // Like the Q branch, the list keeps the provider's DATE_MODIFIED descending
                    // order.
                    return arrays
                }
            }
        }
    }

    // A content URI still counts as existing while the resolver returns rows for it.
    private fun isFileValid(filePath: String): Boolean {
        // Both DAO-backed branches call this once per stored entry, so each check is a separate
        // resolver query.
        val uri = Uri.parse(filePath)
        val context = GlobalApp.context
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        // A null cursor or one with zero rows counts as missing, and the caller then deletes the
        // entry from its table.
        val valid = cursor != null && cursor.count > 0
        cursor?.close()
        return valid
    }

}
