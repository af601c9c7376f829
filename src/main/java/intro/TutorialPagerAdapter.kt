/*
 * Feeds the pager from a fixed list. The page count is the list size, and each position returns
 * the fragment already held in its TutorialPageItem, not a new one.
 */
package intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(activity: FragmentActivity, private val pages: List<TutorialPageItem>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].fragment
}
