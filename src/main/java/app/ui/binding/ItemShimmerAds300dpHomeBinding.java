/*
 * Binds a two-view layout without variables or observed fields. The public constructor gets the
 * views from mapBindings: slot 1 is found through the shimmer_ads_button entry and slot 0 is the
 * root. The private constructor clears the root's tag, records the binding on the root and calls
 * invalidateAll(). The locked dirtyFlags field is the only state, set to 1 by invalidateAll() and
 * cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsanor.ms.office.document.R;

/**
 * Same two-slot layout as ItemShimmerAds300dpBinding, but built on BaseBinding. Slot 1
 * (shimmer_ads_button) is found and then dropped.
 */
public final class ItemShimmerAds300dpHomeBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at creation, so the first hasPendingBindings() call returns true.
     */
    public long dirtyFlags = -1;

    public ItemShimmerAds300dpHomeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAds300dpHomeBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last, once the tag is stored, so the rebind it requests finds a fully set-up
        // binding; the initial -1 is replaced by 1 here.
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
        // Written under the instance lock, matching the read in hasPendingBindings() and the clear in executeBindings().
        synchronized (this) {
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
        // Returns false for every field: nothing in this binding is observed, so no field change
        // can mark it dirty.
        return false;
    }
}
