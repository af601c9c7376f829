/*
 * Test support for running the app under Robolectric. Device writes files under shared storage and
 * moves the main looper on. MediaStoreOnDisk answers media-store calls by rescanning that storage,
 * and Docs builds real documents with PDFBox and POI. App starts MainActivity and works its lists,
 * MediaScanner reports scans as done at once, and Reader starts reader activities from the intents
 * MainActivity sent. A test puts files first and then calls App.main, which registers the provider
 * before the activity starts. Because the app works on background threads, the helpers pair short
 * real sleeps with looper idling.
 */
package com.calsanor.all.document

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The phone's part in the tests: files on shared storage, the media store that indexes them (the
 * app finds documents through MediaStore.Files), the clock and the finger.
 */
object Device {
    val storage: File get() = Environment.getExternalStorageDirectory()

    /** Puts a file on shared storage, e.g. put("Download/a.pdf", bytes). */
    fun put(path: String, bytes: ByteArray, modifiedSeconds: Long = 1_700_000_000L): File =
        File(storage, path).apply {
            // Creates missing folders, for example Documents/Work for Documents/Work/plan.pdf.
            parentFile!!.mkdirs()
            writeBytes(bytes)
            // Seconds in, milliseconds stored: the default 1_700_000_000 becomes
            // 1_700_000_000_000. The store divides by 1000 again for date_modified.
            setLastModified(modifiedSeconds * 1000)
        }

    /** Registers the media store over the storage; each query sees the files as they are now. */
    fun mediaStore() {
        // Registers under the authority "media", the one MediaStore content URIs use, so the app's
        // media queries reach MediaStoreOnDisk.
        Robolectric.setupContentProvider(MediaStoreOnDisk::class.java, "media")
    }

    /** Connects Wi-Fi (Robolectric's default network has no type name, so the app sees none). */
    fun online() {
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // Gives the shadow ConnectivityManager a connected Wi-Fi entry.
        val wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi)
        // Sets NetworkInfo's private type-name field by reflection: WIFI for Wi-Fi entries and
        // MOBILE for all others.
        val typeName = android.net.NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }
        @Suppress("DEPRECATION")
        cm.allNetworkInfo.forEach { typeName.set(it, if (it.type == android.net.ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE") }
    }

    fun idle(millis: Long) {
        // Moves looper time only, in 100 ms steps, with no real waiting. idle(250) runs two steps,
        // 200 ms, because the division truncates.
        repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Waits for work that the app runs on its background threads. */
    fun settle(millis: Long = 3000) {
        // Each step sleeps 20 ms of real time for background threads, then runs 100 ms of looper
        // time. The default 3000 gives 30 steps: about 0.6 s real and 3 s looper time.
        repeat((millis / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Waits (up to 10 s of real time) until the app's background work makes cond true. */
    fun waitFor(cond: () -> Boolean) {
        // 200 rounds of a 50 ms sleep make the 10 s. If cond never becomes true, it returns
        // without error and leaves the check to the caller.
        repeat(200) {
            if (cond()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Answers the latest dialog's positive button (OK, Settings). */
    fun confirm() {
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    fun tap(view: View) {
        // A down and an up at the same point, 50 ms apart, so touch listeners see the gesture as
        // well as click handling. It then settles 500 ms.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle(500)
    }

    /** Lays the screen out at the display's size, so lists bind their rows. */
    fun layout(root: View) {
        val w = root.resources.displayMetrics.widthPixels
        val h = root.resources.displayMetrics.heightPixels
        // EXACTLY specs force the full display size, so RecyclerViews create holders for their
        // visible rows. Drawing into a throwaway bitmap completes the frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        root.draw(Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)))
    }
}

/**
 * The device's media store, as far as the app uses it: the Files table (_id, _data, title,
 * _display_name, mime_type, date_modified, date_added, _size) indexed from shared storage at each
 * query, rows by id, reading a row's file, and deleting rows with their files.
 */
class MediaStoreOnDisk : ContentProvider() {
    /**
     * An in-memory database, kept for the provider's lifetime. _data is UNIQUE, so each path has
     * at most one row.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, title TEXT, _display_name TEXT, " +
            "mime_type TEXT, date_modified INTEGER, date_added INTEGER, _size INTEGER)")
    }

    override fun onCreate() = true

    private fun scan() {
        // Every regular file under storage, at any depth.
        val seen = Device.storage.walkTopDown().filter { it.isFile }.toList()
        // Drops rows whose path is no longer on disk, using one ? per path found. Rows with a NULL
        // _data don't match NOT IN, so inserted rows without a path stay.
        db.delete("files", "_data NOT IN (${seen.joinToString { "?" }})", seen.map { it.absolutePath }.toTypedArray())
        for (file in seen) {
            val values = ContentValues().apply {
                put("_data", file.absolutePath)
                put("title", file.nameWithoutExtension)
                put("_display_name", file.name)
                // The MIME type comes from the lowercased extension, for example PDF gives
                // application/pdf. It is null when the map doesn't know the extension.
                put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()))
                // Stored in seconds, like the media store's date columns.
                put("date_modified", file.lastModified() / 1000)
                put("date_added", file.lastModified() / 1000)
                put("_size", file.length())
            }
            // A known path updates its row and keeps its _id. A new row is inserted only when no
            // row matched.
            if (db.update("files", values, "_data=?", arrayOf(file.absolutePath)) == 0) db.insert("files", null, values)
        }
    }

    private fun where(uri: Uri, selection: String?): String? {
        // A URI ending in a number, for example .../files/42, narrows the query to that row:
        // "_id=42 AND (selection)". Any other URI keeps the selection as it is.
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection
        return "_id=$id" + (selection?.let { " AND ($it)" } ?: "")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Rescans before every query, so files added or removed since the last query are seen.
        scan()
        return db.query("files", projection, where(uri, selection), args, null, null, sort)
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Reads the row's path, then opens that file in the requested mode, for example "r".
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // The paths are read before the rows are deleted, because after the delete they can no
        // longer be looked up.
        val paths = query(uri, arrayOf("_data"), selection, args, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        paths.forEach { File(it).delete() }
        return db.delete("files", where(uri, selection), args)
    }

    /** A row as another app's provider may leave it, e.g. with no file path. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = android.content.ContentUris.withAppendedId(uri, db.insert("files", null, values))

    /**
     * Updates are ignored and report 0 rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Documents as other apps write them, made with the same served libraries as the stand-ins read. */
object Docs {
    /**
     * Blank pages. With a password, both the owner and the user password are set to it.
     */
    fun pdf(pages: Int, password: String? = null): ByteArray {
        val doc = org.apache.pdfbox.pdmodel.PDDocument()
        repeat(pages) { doc.addPage(org.apache.pdfbox.pdmodel.PDPage()) }
        if (password != null) {
            doc.protect(org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy(password, password,
                org.apache.pdfbox.pdmodel.encryption.AccessPermission()))
        }
        // also keeps the stream so its bytes can be taken after save and close.
        return java.io.ByteArrayOutputStream().also { doc.save(it); doc.close() }.toByteArray()
    }

    fun docx(pages: Int, text: String = "Hello"): ByteArray {
        val doc = org.apache.poi.xwpf.usermodel.XWPFDocument()
        doc.createParagraph().createRun().setText(text)
        // Only the page count in the file's extended properties is set; the body stays one
        // paragraph.
        doc.properties.extendedProperties.underlyingProperties.pages = pages
        return java.io.ByteArrayOutputStream().also { doc.write(it); doc.close() }.toByteArray()
    }

    fun pptx(slides: Int): ByteArray {
        val show = org.apache.poi.xslf.usermodel.XMLSlideShow()
        // One blank slide per count.
        repeat(slides) { show.createSlide() }
        return java.io.ByteArrayOutputStream().also { show.write(it); show.close() }.toByteArray()
    }

    fun xlsx(vararg sheets: String): ByteArray {
        val book = org.apache.poi.xssf.usermodel.XSSFWorkbook()
        // Each sheet is named after its argument and holds that name in cell A1, so xlsx("A", "B")
        // gives two sheets.
        sheets.forEach { book.createSheet(it).createRow(0).createCell(0).setCellValue(it) }
        return java.io.ByteArrayOutputStream().also { book.write(it); book.close() }.toByteArray()
    }
}

/** The app as the user reaches it after the first run: language chosen, media store on, main screen up. */
object App {
    /**
     * Set by main, so use it only after main has run.
     */
    lateinit var controller: org.robolectric.android.controller.ActivityController<com.calsanor.all.document.ui.activities.MainActivity>

    fun main(): com.calsanor.all.document.ui.activities.MainActivity {
        // Stored before the activity is built, so the value is there at launch.
        app.ui.PrefsUtils.putBoolean("datastore_choosed_language", true)
        // The provider must be registered before the activity's first media query.
        Device.mediaStore()
        controller = Robolectric.buildActivity(com.calsanor.all.document.ui.activities.MainActivity::class.java).setup()
        val main = controller.get()
        Device.settle()
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as? app.home.scan.HomeFragment
        // Waits until there is no home fragment, the home list holds more than five document
        // types, or all-files access is not granted.
        Device.waitFor { home == null || home.viewModel.documentTypes.value!!.size > 5 || !android.os.Environment.isExternalStorageManager() }
        // Laid out so the lists have bound rows before tests read them.
        Device.layout(main.window.decorView)
        return main
    }

    /** Opens the home tile's document list and waits until it holds more than minRows rows. */
    fun openTile(main: com.calsanor.all.document.ui.activities.MainActivity, tile: Int, minRows: Int = 0): app.browse.DocumentListFragment {
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as app.home.scan.HomeFragment
        // tile is a row index in the home document list.
        tapRow(main, home.binding.documentList, tile)
        val list = main.supportFragmentManager.findFragmentById(com.calsanor.ms.office.document.R.id.flRootFullDocument) as app.browse.DocumentListFragment
        // With minRows 0 this waits for the first row.
        Device.waitFor { (list.binding.listRecycler.adapter?.itemCount ?: 0) > minRows }
        return list
    }

    /** The texts that the rows of a list show in the view with this id. */
    fun names(activity: android.app.Activity, list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
        Device.layout(activity.window.decorView)
        // findViewHolderForAdapterPosition needs laid-out rows. A row with no holder makes !!
        // throw.
        return List(list.adapter!!.itemCount) { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(id)!!.text.toString() }
    }

    /** Taps the i-th row of a list, after laying it out. */
    fun tapRow(activity: android.app.Activity, list: androidx.recyclerview.widget.RecyclerView, i: Int, id: Int = 0) {
        Device.layout(activity.window.decorView)
        // An id of 0 taps the row itself; any other id taps that child view.
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        (if (id == 0) row else row.findViewById<android.view.View>(id))!!.performClick()
        Device.settle()
        // Laid out again so the list shows the result of the tap.
        Device.layout(activity.window.decorView)
    }
}

/** The device's media scanner: it indexes at once (MediaStoreOnDisk reads the disk) and reports each path done. */
@org.robolectric.annotation.Implements(android.media.MediaScannerConnection::class)
class MediaScanner {
    /**
     * As a Robolectric shadow of MediaScannerConnection.scanFile, it reports each path done at
     * once with a file URI; MediaStoreOnDisk already reads the disk at each query.
     */
    companion object {
        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun scanFile(context: android.content.Context, paths: Array<String>, mimeTypes: Array<String?>?,
                     callback: android.media.MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
        }
    }
}

/** A reader started the way the app starts it: from a list row, for a result, by MainActivity. */
object Reader {
    /** Opens the home tile's list and taps the row; returns the intent MainActivity launched. */
    fun intentFromList(main: com.calsanor.all.document.ui.activities.MainActivity, tile: Int, row: Int = 0): android.content.Intent {
        // row is also passed as minRows, so the wait lasts until the list holds more than row rows
        // and that row exists.
        val list = App.openTile(main, tile, row)
        App.tapRow(main, list.binding.listRecycler, row, com.calsanor.ms.office.document.R.id.rlRoot)
        // Prefers an activity started for a result and falls back to a plain start.
        return shadowOf(main).nextStartedActivityForResult?.intent ?: shadowOf(main).nextStartedActivity
    }

    /** Taps a reader's "go to page" button and enters the page in its dialog. */
    fun goTo(button: View, page: String) {
        Device.tap(button)
        // The cast throws unless the latest dialog is a GoToPageDialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as ui.dialog.GoToPageDialog
        dialog.mBinding.edtNumberPage.setText(page)
        dialog.mBinding.btnDialogOkPage.performClick()
        Device.settle(500)
    }

    fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent, caller: android.app.Activity?): T {
        val controller = Robolectric.buildActivity(type, intent)
        // Sets the calling activity, as a start for a result would, before the activity is
        // created.
        if (caller != null) shadowOf(controller.get()).setCallingActivity(caller.componentName)
        // Runs the activity through create, start and resume, then settles and lays out its
        // window.
        controller.setup()
        Device.settle()
        Device.layout(controller.get().window.decorView)
        return controller.get()
    }
}
