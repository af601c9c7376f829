/*
 * Wraps a two-view layout in a data binding that carries no variables and observes no fields. The
 * public constructor has mapBindings gather the root into slot 0 and the view registered under
 * shimmer_ads_button into slot 1. The private constructor then clears the root's tag, stores the
 * binding on the root and marks it dirty. From then on the one dirtyFlags field is shared by three
 * locked methods: invalidateAll() sets it to 1 and asks for a rebind, hasPendingBindings() reads
 * it, and executeBindings() sets it back to 0 without touching any view.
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
public final class ItemShimmerAds150dpBinding extends ShimmerAdsItemBindingBase {


    /**
     * -1 is nonzero, so the binding counts as pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    /**
     * Maps a view id to its slot in the array that mapBindings fills, and is filled once in the
     * static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 has no id entry, which gives the view count of 2 used below.
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
    }

    public ItemShimmerAds150dpBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAds150dpBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        super(dataBindingComponent, view);
        CardView cardView = (CardView) array[1];
        // The casts above run before super(), so a slot of the wrong view type fails before the
        // base class exists.

        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // After this call the flag is 1, not the initial -1, and it stays 1 until the first
        // executeBindings().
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
     * Sets the flag to 1 before requestRebind() runs. Any nonzero value makes hasPendingBindings() return true.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
