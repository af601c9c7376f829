/*
 * Loads the picture at path for the crop screen in two decodes. A bounds-only pass reads the
 * picture's size, a power-of-two sample size is chosen against half the screen, and the second
 * decode uses it. The EXIF orientation then decides a rotation, and a rotated copy replaces the
 * decoded bitmap when memory allows. The result is stored in activity.bitmap and shown in
 * scaleImage.
 */
package app.screenshot

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.ui.AppUtils
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import java.io.IOException

/** Shows the picture at path on the crop screen, scaled down to about half the screen and turned upright. */
internal class ScreenshotPictureLoader(
    private val activity: CropImageActivity,
    private val path: String
) {
    fun run() {
        // The target size is half the screen in each dimension.
        val width = AppUtils.getDisplayMetrics().widthPixels / 2
        val height = AppUtils.getDisplayMetrics().heightPixels / 2
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // In bounds-only mode decodeFile returns null, and the size lands in options.
        BitmapFactory.decodeFile(path, options)
        // For a file that cannot be read these are -1, so the size check below fails and the
        // sample size stays 1.
        val oldHeight = options.outHeight
        val oldWidth = options.outWidth
        var newSize = 1
        // Example: a 4000x3000 photo against a 540x1170 target halves to 2000x1500; the loop stops
        // at 2, decoding 2000x1500.
        if ((oldHeight > height) || (oldWidth > width)) {
            val halfHeight = oldHeight / 2
            val halfWidth = oldWidth / 2
            // newSize doubles only while half the picture, divided by it, still reaches the target
            // on both sides, so the decoded picture never drops below the target. An 800x600
            // picture against a 540x1170 target enters the check because 800 is over 540, but half
            // its height, 300, is already under 1170, so newSize stays 1.
            while ((halfHeight / newSize >= height) && (halfWidth / newSize >= width)) {
                newSize *= 2
            }
        }
        // Always a power of two, at least 1.
        options.inSampleSize = newSize
        var degree = 0
        // The flag is turned back off so that the second decode returns pixels at the chosen
        // sample size.
        options.inJustDecodeBounds = false
        // This is null when the file cannot be decoded.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(path, options)
        try {
            // Only the three rotation values turn the picture; normal and all others leave degree 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            }
        } catch (e: IOException) {
            // A failed EXIF read leaves degree at 0, so the picture is shown as decoded.
            e.printStackTrace()
        }
        println("degree = $degree")
        if (degree > 0) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // Throws when decoding returned null but a rotation is tagged.
            val source = bitmap!!
            var rotated: Bitmap? = null
            try {
                rotated = Bitmap.createBitmap(
                    source,
                    0,
                    0,
                    source.width,
                    source.height,
                    matrix,
                    true
                )
            } catch (e: OutOfMemoryError) {
                // falls back to the unrotated bitmap
            }
            // rotated is still null only when createBitmap threw OutOfMemoryError; the unrotated
            // source is then kept.
            if (rotated == null) {
                rotated = source
            }
            // Recycles the source only when a distinct rotated copy exists.
            if (source !== rotated) {
                // Recycling a bitmap that is still kept would leave the view and activity.bitmap
                // holding a recycled bitmap.
                source.recycle()
            }
            bitmap = rotated
        }
        activity.bitmap = bitmap
        // On a failed decode the bitmap field becomes null and the view keeps its old image.
        if (bitmap != null) {
            activity.mBinding.scaleImage.setImageBitmap(bitmap)
        }
    }
}
