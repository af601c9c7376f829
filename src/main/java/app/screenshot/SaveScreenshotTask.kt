/*
 * Saves the crop screen's picture as a full-quality JPEG named by timestamp in the document
 * directory. The media scanner is told about the file, and its path is returned as an OK result
 * under KEY_VIEW_IMG before the crop screen finishes. The path is also kept in activity.savedPath.
 * Any exception stops the steps at that point and is only printed, so the screen then stays open.
 */
package app.screenshot

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.documents.FileConstants
import app.ui.AppUtils
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import java.io.File
import java.io.FileOutputStream

/** Writes the picture to the screenshots folder, has it scanned, and returns its path to the reader. */
class SaveScreenshotTask(
    private val activity: CropImageActivity,
    private val bitmap: Bitmap?
) {
    fun run(){
        try {
            val directory: String = FileConstants.documentDirectory
            // Missing parent folders are created too, and an existing folder is left as it is.
            File(directory).mkdirs()
            // The millisecond timestamp keeps successive saves from sharing a name.
            activity.savedPath= directory + "/Screenshot_" + System.currentTimeMillis() + ".jpg"
            val photoOut = FileOutputStream(File(activity.savedPath))
            // With a null bitmap an empty file is still written, scanned and returned.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, photoOut)
            photoOut.flush()
            photoOut.close()
            // The file is scanned before the result is set, so it can already be listed when the
            // reader gets the path.
            AppUtils.scanMediaFile(activity, activity.savedPath)
            val intent = Intent()
            intent.putExtra("KEY_VIEW_IMG", activity.savedPath)
            // The extra's key is what the receiving screen must read to get the saved path.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
