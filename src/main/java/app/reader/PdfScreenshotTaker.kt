/*
 * Captures the PDF reader's viewer container the same way the document reader does: drawing cache
 * to bitmap, full-quality JPEG in the download directory, then openCropImage on the activity. Both
 * takers use the same file name, so a PDF capture and a document capture overwrite each other's
 * file.
 */
package app.reader

import android.graphics.Bitmap
import app.document.util.DocumentFileUtils
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Renders the PDF viewer container to a JPEG and hands the file to the crop screen.
 */
class PdfScreenshotTaker(private val activity: PdfReaderActivity) {

    fun takeScreenshot() {
        try {
            // Fixed file name, so every capture overwrites the previous one.
            val path = DocumentFileUtils.getDownloadDir(activity).toString()
                .plus("/DocumentReader_Screenshot_Temp.jpg")

            val view = activity.binding.rlContainerPdfViewer
            // The cache is on only while the bitmap is made.
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false

            val imageFile = File(path)
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }

            activity.openCropImage(imageFile)
        } catch (throwable: Throwable) {
            // Any failure is only printed, and the crop screen is not opened.
            throwable.printStackTrace()
        }
    }
}
