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
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout adsLayout;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final BaseShimmerAdsButtonBinding emptyLayoutBinding;
    @NonNull
    public final ShimmerAdsContainerBindingBase shimmerAdsBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;


    /**
     * Arguments are positional. The included binding typed BaseShimmerAdsButtonBinding is stored
     * as emptyLayoutBinding, and the ShimmerAdsContainerBindingBase one as shimmerAdsBinding.
     */
    public ScreenListBindingBase(Object o, View view, ConstraintLayout constraintLayout,
                                 LinearLayout linearLayout, RelativeLayout relativeLayout,
                                 ShimmerFrameLayout shimmerFrameLayout,
                                 BaseShimmerAdsButtonBinding emptyStateBinding,
                                 ShimmerAdsContainerBindingBase shimmerAdsBinding,
                                 TextView textView, TextView textView2) {
        // The two TextViews come last and go to titleText and then contentText.
        super(o, view, 2);

        rootLayout = constraintLayout;
        bottomLayout = linearLayout;
        adsLayout = relativeLayout;
        loadingShimmer = shimmerFrameLayout;
        emptyLayoutBinding = emptyStateBinding;
        this.shimmerAdsBinding = shimmerAdsBinding;
        titleText = textView;
        contentText = textView2;


    }


}
