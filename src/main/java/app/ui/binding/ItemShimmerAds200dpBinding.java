/*
 * Builds a variable-free data binding over a two-view layout and hands the ConstraintLayout from
 * slot 0 to its base class. The public constructor lets mapBindings collect the views into a
 * two-element array, indexed through sViewsWithIds. The private constructor passes slot 0 upward,
 * clears that view's tag, stores the binding under R.id.dataBinding on the root and calls
 * invalidateAll(). After that, dirtyFlags is the only state: invalidateAll() writes 1 and requests
 * a rebind, hasPendingBindings() compares it with 0, and executeBindings() resets it, each under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/**
 * Binding for a two-slot layout whose slot-0 ConstraintLayout is handed to the base as
 * rlRoot.
 */
public final class ItemShimmerAds200dpBinding extends ShimmerAdsContainerBindingBase {



    /**
     * -1 is nonzero, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 has no id entry, so the view count passed below is 2.
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
    }

    public ItemShimmerAds200dpBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAds200dpBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        super(dataBindingComponent, view, (ConstraintLayout) array[0]);
        ConstraintLayout constraintLayout = (ConstraintLayout) array[0];
        CardView cardView = (CardView) array[1];
        // The casts run before super(), so a slot of the wrong type fails before the base exists.

        // Runs after the lookup, so the tag is cleared only once the views are collected.
        constraintLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(view) return
        // this object for the root.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;

        }
    }

    /**
     * Sets the flag before requestRebind() runs, so hasPendingBindings() already reports pending by then.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, since executeBindings() sets no
        // view values.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
