/*
 * Handles a thumbnail tap: it stores the tapped position, redraws the thumbnails so the selection
 * shows, and moves the pager to that page.
 */
package app.screenshot

import app.document.ui.ImageAdapter
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity

internal class PageSelectListener(private val activity: ViewImageActivity) : ImageAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        activity.currentPosition = position
        activity.imageAdapter?.notifyDataSetChanged()
        // With no items the pager has no pages to move to, so the viewer closes.
        if (activity.items.isNotEmpty()) {
            activity.mBinding.imagePager.currentItem = position
        } else {
            activity.finish()
        }
    }
}
