package app.screenshot

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.documents.FileConstants
import app.ui.AppUtils
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import java.io.File
import java.io.FileOutputStream

class SaveScreenshotCoroutine(
    private val v: CropImageActivity,
    private val bmp: Bitmap?
) {
    fun run(){
        try {
            val directory: String = FileConstants.documentDirectory
            val photo1 = File(directory)
            photo1.mkdirs()
            // The millisecond timestamp keeps successive saves from sharing a name.
            v.savedPath= directory + "/Screenshot_" + System.currentTimeMillis() + ".jpg"
            val photo = File(v.savedPath)
            val photoOut = FileOutputStream(photo)
            // With a null bitmap an empty file is still written, scanned and returned.
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, photoOut)
            photoOut.flush()
            photoOut.close()
            AppUtils.scanMediaFile(v, v.savedPath)
            val intent = Intent()
            intent.putExtra("KEY_VIEW_IMG", v.savedPath)
            v.setResult(Activity.RESULT_OK, intent)
            v.finish()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
