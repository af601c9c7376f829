/*
 * Base binding that exposes a single ConstraintLayout as rlRoot and tracks no observable local
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerAdsContainerBindingBase extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rlRoot;


    public ShimmerAdsContainerBindingBase(Object o, View view,
                                          ConstraintLayout constraintLayout) {
        super(o, view, 0);
        // Only the view passed in is stored; whether it is the root view is up to the caller.
        rlRoot = constraintLayout;

    }


}
