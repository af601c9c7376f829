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
public abstract class ScreenListBindingBase extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final BaseShimmerAdsButtonBinding shimmerAdsBanner;
    @NonNull
    public final ShimmerAdsContainerBindingBase shimmerAdsNative;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;


    /**
     * Arguments are positional. The included binding typed BaseShimmerAdsButtonBinding is stored
     * as shimmerAdsBanner, and the ShimmerAdsContainerBindingBase one as shimmerAdsNative.
     */
    public ScreenListBindingBase(Object o, View view, ConstraintLayout constraintLayout,
                                 LinearLayout linearLayout, RelativeLayout relativeLayout,
                                 ShimmerFrameLayout shimmerFrameLayout,
                                 BaseShimmerAdsButtonBinding emptyStateBinding,
                                 ShimmerAdsContainerBindingBase shimmerAdsNative,
                                 TextView textView, TextView textView2) {
        // The two TextViews come last and go to titleText and then contentText.
        super(o, view, 2);

        rootLayout = constraintLayout;
        lnAds = linearLayout;
        rlAds = relativeLayout;
        shimmerAds = shimmerFrameLayout;
        shimmerAdsBanner = emptyStateBinding;
        this.shimmerAdsNative = shimmerAdsNative;
        titleText = textView;
        contentText = textView2;


    }


}
