/*
 * Attaches a data binding with no variables to a two-view layout, and this class keeps no view
 * references of its own. mapBindings fills a two-slot array using sViewsWithIds. Only slot 0, the
 * root ConstraintLayout, is used, and only to clear its tag. dirtyFlags then moves between 1 after
 * invalidateAll() and 0 after executeBindings(), and hasPendingBindings() reports whether it is
 * nonzero.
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
 * Binding over two slots: slot 0 is the root ConstraintLayout, and slot 1 (shimmer_ads_button) is
 * looked up but not kept.
 */
public final class ItemShimmerAds300dpBinding extends PlaceholderBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public ItemShimmerAds300dpBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemShimmerAds300dpBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty as the last construction step, after the tag is stored.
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
            this.dirtyFlags = 1;
        }
        // requestRebind() is called after the synchronized block ends, so the lock covers only the
        // flag write.
        requestRebind();
    }

    static {
        // Though placed after the methods, this block runs at class initialization, so the map is
        // filled before any constructor passes it to mapBindings.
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
