/*
 * Deletes one image file after the user confirms, then brings the viewer's page list, thumbnail
 * strip and selection in line with what remains. On API 30 and above the file is removed through
 * the ContentResolver using a FileProvider URI, and below that directly through java.io.File. Both
 * branches then run the same refresh: media rescan, toast, removal of the pager's current item,
 * and an exit through the interstitial when the list is empty. It reads and writes the
 * ViewImageActivity's public fields directly, so its list and adapters must be set up before the
 * dialog calls it.
 */
package com.calsanor.all.document.ui.activities.screenshot

import android.os.Build
import androidx.core.content.FileProvider
import app.screenshot.CancelCallback
import app.ui.AppUtils
import com.calsanor.ms.office.document.R
import java.io.File

/**
 * Implemented as a () -> Unit, so ViewImageActivity.onClick can pass it to ConfirmDialog as a
 * plain callback bound to one file.
 */
class DeleteImageAction(private val activity: ViewImageActivity, private val file: File) :
    () -> Unit {
    override fun invoke() {
        deleteImage()
    }

    private fun deleteImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val cr = activity.contentResolver
            // The authority is the package name plus ".provider". FileProvider.getUriForFile
            // throws IllegalArgumentException when the file lies outside the provider's configured
            // paths.
            val uri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".provider",
                file
            )
            // delete returns the number of rows removed. Only exactly 1 counts as success; 0 falls
            // through to the not-found toast.
            if (cr.delete(uri, null, null) == 1) {
                AppUtils.scanMediaFile(activity, file.absolutePath)
                coroutines.AppUtils.showToastRes(R.string.photo_deleted)
                if (activity.pagerAdapter != null) {
                    // The pager's current item is the picture just deleted, so its index is
                    // removed from the shared list. The isNotEmpty check keeps removeAt from
                    // running on an empty list.
                    val itemPosition = activity.mBinding.imagePager.currentItem
                    if (activity.items.isNotEmpty()) {
                        activity.items.removeAt(itemPosition)
                    }
                    activity.pagerAdapter!!.notifyDataSetChanged()
                }
                // Once the last image is gone, the index is reset and the screen is left the same
                // way as the back button.
                if (activity.items.size == 0) {
                    activity.currentPosition = ViewImageActivity.DEFAULT_INDEX
                    activity.showInterstitialIfAllowed(CancelCallback(activity))
                }
                if (activity.imageAdapter != null) {
                    // The thumbnail adapter gets the same list instance and the current selection,
                    // so both views show the list after removal.
                    activity.imageAdapter!!.listData = activity.items
                    activity.imageAdapter!!.selectedPosition = activity.currentPosition
                    activity.imageAdapter!!.notifyDataSetChanged()
                }
                ViewImageActivity.scrollThumbnails(activity)
            } else {
                coroutines.AppUtils.showToast(
                    activity.resources.getString(R.string.file_not_exist)
                )
            }
        } else {
            // Below API 30 the file is removed directly; the list update follows only when the
            // delete succeeded.
            if (file.exists() && file.delete()) {
                // Same refresh sequence as the API 30+ branch, run only after File.delete reported
                // success.
                AppUtils.scanMediaFile(activity, file.absolutePath)
                coroutines.AppUtils.showToastRes(R.string.photo_deleted)
                if (activity.pagerAdapter != null) {
                    val itemPosition = activity.mBinding.imagePager.currentItem
                    if (activity.items.isNotEmpty()) {
                        activity.items.removeAt(itemPosition)
                    }
                    activity.pagerAdapter!!.notifyDataSetChanged()
                }
                if (activity.items.size == 0) {
                    activity.currentPosition = ViewImageActivity.DEFAULT_INDEX
                    activity.showInterstitialIfAllowed(CancelCallback(activity))
                }
                if (activity.imageAdapter != null) {
                    activity.imageAdapter!!.listData = activity.items
                    activity.imageAdapter!!.selectedPosition = activity.currentPosition
                    activity.imageAdapter!!.notifyDataSetChanged()
                }
                ViewImageActivity.scrollThumbnails(activity)
            } else {
                coroutines.AppUtils.showToast(
                    activity.resources.getString(R.string.file_not_exist)
                )
            }
        }
    }
}
