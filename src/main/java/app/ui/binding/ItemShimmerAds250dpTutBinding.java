/*
 * Gives a two-view layout a data binding with nothing to bind. mapBindings runs first, in the
 * public constructor, and returns a two-slot array: slot 0 is the root ConstraintLayout and slot 1
 * is the view with id shimmer_ads_button. The private constructor then clears the root's tag, tags
 * the root with this binding and calls invalidateAll(), whose requestRebind() leads to
 * executeBindings(). That method only resets dirtyFlags to 0, so hasPendingBindings() turns false
 * without any view changing.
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
 * Binding for a two-slot layout with no included bindings, so executeBindings(), hasPendingBindings() and invalidateAll() only touch its own
 * flag.
 */
public final class ItemShimmerAds250dpTutBinding extends BaseBinding {


    /**
     * -1 has all bits set, so the binding is pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 has no id entry, so the view count passed below is 2.
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
    }

    public ItemShimmerAds250dpTutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAds250dpTutBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        super(dataBindingComponent, view);
        CardView cardView = (CardView) array[1];
        // The cast above runs before super(), so a wrong view type in slot 1 fails before the base
        // exists.

        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Holding the instance lock here pairs with the locked write in invalidateAll(), so the
        // reset and the set of dirtyFlags never interleave.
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
     * Sets the flag before requestRebind() runs, so hasPendingBindings() already returns true by then.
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
        // Accepts any variable id with true, as executeBindings() has no variable to apply.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
