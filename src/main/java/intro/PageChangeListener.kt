/*
 * The pager calls onPageSelected with the new position. It looks up the title and detail string
 * for that position and switches the button label by comparing the position with the adapter's
 * item count.
 */
package intro

import androidx.viewpager2.widget.ViewPager2
import com.calsanor.all.document.ui.activities.tutorial.TutorialActivity
import com.calsanor.ms.office.document.R

/** Shows the title and text of the page in view, and "Start" instead of "Next" on the last page. */
class PageChangeListener(private val activity: TutorialActivity, private val viewPager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Returns before touching any view while the activity has no binding.
        val binding = activity.mBinding ?: return
        // TITLES and DETAILS hold four entries each, so the position must be 0 to 3.
        binding.tvTitle.setText(TITLES[position])
        binding.tvDetail.setText(DETAILS[position])
        // With four pages itemCount is 4, so only position 3 is last. With no adapter the
        // comparison is against -1 and never matches.
        val last = position == (viewPager.adapter?.itemCount ?: 0) - 1
        binding.tvNext.setText(if (last) R.string.start else R.string.next)
    }

    companion object {
        private val TITLES = intArrayOf(R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3, R.string.tutorial_title_4)
        private val DETAILS = intArrayOf(R.string.tutorial_detail_1, R.string.tutorial_detail_2, R.string.tutorial_detail_3, R.string.tutorial_detail_4)
    }
}
