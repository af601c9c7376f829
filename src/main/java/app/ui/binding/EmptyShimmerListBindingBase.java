/*
 * Base binding for a list screen that exposes a RecyclerView, an empty-state binding, and ad
 * containers with a ShimmerFrameLayout, all set once from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class EmptyShimmerListBindingBase extends ViewDataBinding {


    @NonNull
    public final EmptyStateBaseBinding layoutEmpty;
    @NonNull
    public final LinearLayout lnAdsNative;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final RelativeLayout rlAds;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;


    public EmptyShimmerListBindingBase(Object o, View view,
                                       EmptyStateBaseBinding emptyStateBinding,
                                       LinearLayout linearLayout, RecyclerView recyclerView,
                                       RelativeLayout relativeLayout,
                                       ShimmerFrameLayout shimmerFrameLayout) {
        // Reserves one observable local field slot in ViewDataBinding, unlike the other bases in
        // this package, which pass 0.
        super(o, view, 1);


        // layoutEmpty holds an EmptyStateBaseBinding object rather than a View, so its views are
        // reached through that object's own fields.
        layoutEmpty = emptyStateBinding;
        lnAdsNative = linearLayout;
        listRecycler = recyclerView;
        rlAds = relativeLayout;
        shimmerAds = shimmerFrameLayout;


    }


}
