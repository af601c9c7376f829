/*
 * Extends HomeFragment to refresh the media store. It shows the loading text and progress bar on
 * the main thread, then hands MediaScannerConnection the external storage root together with MIME
 * types for eight document extensions. When the scan callback fires, it waits one second on the
 * fragment's lifecycleScope and calls showLoadingState. If a timeout cancels the call,
 * showLoadingState runs at once instead.
 */
package app.home.scan

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.documents.hide
import app.documents.show
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun HomeFragment.scanData() {
    // The switch to Main lets callers run scanData on any dispatcher while still touching views
    // safely.
    withContext(Dispatchers.Main) {
        binding.loadingText.show()
        binding.progressBar.show()
        binding.imgLoading.hide()
    }
    try {
        val mimeTypePdf = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("pdf")
        val mimeTypeDoc = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("doc")
        val mimeTypeDocx = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("docx")
        val mimeTypeXls = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("xls")
        val mimeTypeXlsx = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("xlsx")
        val mimeTypePpt = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("ppt")
        val mimeTypePptx = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("pptx")
        val mimeTypeTxt = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("txt")
        coroutineScope {
            val openFiles = mutableListOf<String>()
            openFiles.add(Environment.getExternalStorageDirectory().path)
            // getMimeTypeFromExtension returns null for an extension it does not know, hence the
            // nullable element type.
            val openMimeTypes = mutableListOf<String?>()
            openMimeTypes.add(mimeTypePdf)
            openMimeTypes.add(mimeTypeDoc)
            openMimeTypes.add(mimeTypeDocx)
            openMimeTypes.add(mimeTypeXls)
            openMimeTypes.add(mimeTypeXlsx)
            openMimeTypes.add(mimeTypePpt)
            openMimeTypes.add(mimeTypePptx)
            openMimeTypes.add(mimeTypeTxt)

            // scanFile returns immediately, so the surrounding coroutineScope does not wait for
            // the scan callback.
            MediaScannerConnection.scanFile(
                context, openFiles.toList().toTypedArray(), openMimeTypes.toList().toTypedArray(),
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String, uri: Uri?) {
                        // The callback comes on a scanner thread, so work is moved to Main.
                        // lifecycleScope drops the delayed update if the fragment's lifecycle is
                        // destroyed first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(1_000)
                            showLoadingState()
                        }
                    }
                })

        }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout is handled here; any other exception propagates to the caller.
        withContext(Dispatchers.Main) { showLoadingState() }
    }
}
