/*
 * Abstract data-binding base holding one ConstraintLayout in rlRoot; the 0 passed to
 * ViewDataBinding is its number of observed local fields, so it watches no observables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root ConstraintLayout, passed in as shimmerAdsButton and kept as rlRoot.
 */
public abstract class ItemShimmerAdsBannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rlRoot;

    public ItemShimmerAdsBannerBaseBinding(Object bindingComponent, View view, ConstraintLayout shimmerAdsButton) {
        super(bindingComponent, view, 0);
        this.rlRoot = shimmerAdsButton;
    }
}
