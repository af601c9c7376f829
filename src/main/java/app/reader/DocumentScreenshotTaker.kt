/*
 * Captures what the document reader shows. The viewer container's drawing cache goes into a
 * bitmap, which is written as a full-quality JPEG to a fixed temp file in the download directory,
 * and that file is passed to openCropScreen. It runs on its caller's thread;
 * DocumentCaptureListener calls it on Main.
 */
package app.reader

import android.graphics.Bitmap
import app.document.util.DocumentFileUtils
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Renders the document viewer container to a JPEG and hands the file to the crop screen.
 */
class DocumentScreenshotTaker(private val activity: DocumentReaderActivity) {

    fun takeScreenshot() {
        try {
            // Fixed file name, so every capture overwrites the previous one.
            val path = DocumentFileUtils.getDownloadDir(activity).toString()
                .plus("/DocumentReader_Screenshot_Temp.jpg")

            val view = activity.mBinding.rlContainerDocumentViewer
            // The cache is turned on only for this capture and is turned off again right after the
            // bitmap is made.
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false

            val imageFile = File(path)
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }

            // This is reached only when the file was written without an exception.
            DocumentReaderActivity.openCropScreen(activity, imageFile)
        } catch (throwable: Throwable) {
            // Any failure is only logged, and the crop screen then never opens.
            throwable.printStackTrace()
        }
    }
}
