/*
 * Holds an exit screen's views as public final fields: a root, the ad containers, a
 * ShimmerFrameLayout, two included shimmer bindings and two text buttons. Each is set once from
 * positional constructor arguments that a subclass supplies from its mapped views, and the base
 * class is told of two local observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the screen's views and two included bindings as final fields, each set once in the
 * constructor.
 */
public abstract class FragmentExitBaseBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * lnAds and rlAds have different types, LinearLayout and RelativeLayout, so swapping those two
     * arguments fails to compile.
     */
    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    /**
     * An included layout's binding rather than a View, so callers reach its views through that
     * binding's own fields.
     */
    @NonNull
    public final ItemShimmerAdsBannerBaseBinding shimmerAdsBanner;
    @NonNull
    public final ShimmerAdsContainerBindingBase shimmerAdsNative;
    @NonNull
    public final TextView tvExitNow;
    @NonNull
    public final TextView tvStayHere;


    /**
     * Arguments are positional. The included binding typed ItemShimmerAdsBannerBaseBinding is stored
     * as shimmerAdsBanner, and the ShimmerAdsContainerBindingBase one as shimmerAdsNative.
     */
    public FragmentExitBaseBinding(Object o, View view, ConstraintLayout constraintLayout,
                                 LinearLayout linearLayout, RelativeLayout relativeLayout,
                                 ShimmerFrameLayout shimmerFrameLayout,
                                 ItemShimmerAdsBannerBaseBinding emptyStateBinding,
                                 ShimmerAdsContainerBindingBase shimmerAdsNative,
                                 TextView textView, TextView textView2) {
        // The two TextViews come last and go to tvExitNow and then tvStayHere.
        super(o, view, 2);

        // Order does not matter here, because no field is read until the constructor returns.
        rootLayout = constraintLayout;
        lnAds = linearLayout;
        rlAds = relativeLayout;
        shimmerAds = shimmerFrameLayout;
        shimmerAdsBanner = emptyStateBinding;
        this.shimmerAdsNative = shimmerAdsNative;
        tvExitNow = textView;
        tvStayHere = textView2;


    }


}
