/*
 * Binds a two-view banner shimmer layout, sending the view in slot 0 up to
 * ItemShimmerAdsBannerBaseBinding. mapBindings builds the two-slot array in the public
 * constructor. The private constructor then works on the stored rlRoot: it clears that view's tag,
 * stores the binding on the root and calls invalidateAll(), which marks the binding dirty and
 * requests a rebind. executeBindings() only resets dirtyFlags, so a rebind changes no view and
 * just ends the pending state that hasPendingBindings() reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Two-slot binding whose root (slot 0) is handed to ItemShimmerAdsBannerBaseBinding as rlRoot.
 * Slot 1 (shimmer_ads_button) is looked up but not kept.
 */
public final class ItemShimmerAdsBannerBinding extends ItemShimmerAdsBannerBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll() overwrites it with 1, and
     * executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1;

    public ItemShimmerAdsBannerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAdsBannerBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]);
        // rlRoot is set by super(), so the tag is cleared through it after that call.
        this.rlRoot.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding(view) can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A non-zero value, so hasPendingBindings() returns true until the next executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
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
