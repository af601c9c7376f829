/*
 * Keeps the image viewer in step with its pager. Each selected page becomes the current position
 * and the adapter's selected item, and then the thumbnails scroll.
 */
package app.screenshot

import androidx.viewpager.widget.ViewPager
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity

/** The pager moved: the thumbnail strip follows it. */
internal class PageChangeListener(private val activity: ViewImageActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
        // When there is no adapter yet, only the position and the scroll are updated.
        activity.imageAdapter?.let {
            it.selectedPosition = position
            it.notifyDataSetChanged()
        }
        ViewImageActivity.scrollThumbnails(activity)
    }
}
