/*
 * Abstract binding for a tabbed screen. It keeps a TabLayout, a ViewPager2, the ConstraintLayout
 * root, and an ad area made of a LinearLayout plus a Shimmer placeholder. A subclass finds these
 * views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabbedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only stores references. The 0 given to ViewDataBinding registers no observable fields, so no
     * data change drives a rebind.
     */
    public BaseTabbedBinding(Object bindingComponent, View root, LinearLayout lnAds, ViewPager2 viewPager, ConstraintLayout rootLayout, ShimmerFrameLayout shimmerAds, TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.lnAds = lnAds;
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.shimmerAds = shimmerAds;
        this.tabLayout = tabLayout;
    }
}
