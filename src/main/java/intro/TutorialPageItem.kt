package intro

import androidx.fragment.app.Fragment

/** One page of the tutorial pager. */
class TutorialPageItem(val fragment: Fragment)
