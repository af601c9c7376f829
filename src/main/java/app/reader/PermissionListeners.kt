/*
 * Click handlers for the buttons of permission dialogs. OpenSettingsListener opens the app's
 * system settings and marks the activity as waiting, through isPendingPermission on a crop screen
 * or waitingForManageStorage on a document screen. CancelPermissionListener only closes the
 * dialog. DismissPermissionListener also clears the crop screen's pending mark and can close the
 * activity.
 */
package app.reader

import com.calsanor.all.document.base.BaseActivityViewDocument
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import app.ui.PermissionUtils
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

/** "Settings" of a permission dialog: the app's system settings open, and the screen checks again on return. */
class OpenSettingsListener(private val context: Context, private val activity: Activity, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            // The waiting marks are set only after openAppSettings returns; if it throws, they
            // keep their old values.
            PermissionUtils.openAppSettings(context, context.packageName)
            (activity as? CropImageActivity)?.isPendingPermission = true
            (activity as? BaseActivityViewDocument)?.waitingForManageStorage = true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // When no settings screen can be opened, the calling activity closes instead of
            // waiting.
            activity.finish()
        }
    }
}

/** "Cancel" of a permission dialog: the dialog closes. */
class CancelPermissionListener(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing else changes: no waiting mark is set and the activity stays open.
        dialog?.dismiss()
    }
}

/** "Cancel" of the all-files access dialog: the dialog closes and nothing is asked again; a reader (type 1) closes too. */
class DismissPermissionListener(private val activity: Activity, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        (activity as? CropImageActivity)?.isPendingPermission = false
        // Any other type only closes the dialog and leaves the activity open.
        if (type == 1) activity.finish()
    }
}
