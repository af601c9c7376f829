/*
 * Builds the document list binding from an inflated root. mapBindings fills seven slots from two
 * include entries and three id entries. The private constructor hands the empty-state binding, ad
 * containers, list and ShimmerFrameLayout to EmptyShimmerListBindingBase, and keeps slot 2 as the
 * shimmer binding. The binding's own dirty flag and both included bindings together form its
 * pending state: invalidateAll marks all three and then requests a rebind, executeBindings clears
 * the flag and runs the shimmer binding then the empty state, and hasPendingBindings reports true
 * if any of them is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for a list layout with two included bindings, an empty state and a shimmer item. Every
 * reset, check, refresh and lifecycle owner goes to both.
 */
public final class FragmentDocumentBinding extends EmptyShimmerListBindingBase {


    /**
     * Holds two include entries, and mapBindings puts a child binding, not a View, in each listed
     * slot.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * -1 is nonzero, so hasPendingBindings() returns true until executeBindings() clears it.
     */
    public long dirtyFlags = -1;
    /**
     * The shimmer item's binding from slot 2. The empty-state binding lives in the base class as
     * layoutEmpty.
     */
    @Nullable
    public final ShimmerAdsItemBindingBase shimmerAdsBinding;



    static {
        // Sized 7 to match the view count passed to mapBindings() below, which covers slots 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] array = new String[1];
        array[0] = "layout_empty";

        // The empty-state include sits in slot 3 and is read back as views[3].
        sIncludes.setIncludes(0, array, new int[]{3}, new int[]{R.layout.layout_empty});
        String[] array2 = new String[1];
        array2[0] = "item_shimmer_ads_150dp";

        // The shimmer include sits in slot 2 and is read back as views[2].
        sIncludes.setIncludes(1, array2, new int[]{2}, new int[]{R.layout.item_shimmer_ads_150dp});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 follow the slots used above. None of slots 0 to 3 has an id entry.
        sViewsWithIds.put(R.id.rlAds, 4);
        sViewsWithIds.put(R.id.lnAdsNative, 5);
        sViewsWithIds.put(R.id.rcvDocument, 6);
    }

    public FragmentDocumentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (EmptyStateBaseBinding) views[3], (LinearLayout) views[5], (RecyclerView) views[6], (RelativeLayout) views[4], (ShimmerFrameLayout) views[1]);
        // Positional: views[3] becomes layoutEmpty, views[5] lnAdsNative, views[6]
        // listRecycler, views[4] rlAds and views[1] shimmerAds.
        if (this.layoutEmpty != null) {
            // the included bindings are contained in this one
            setContainedBinding(this.layoutEmpty);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        // This field is assigned after super(), so the included binding is stored only once the
        // base fields exist.
        this.shimmerAdsBinding = (ShimmerAdsItemBindingBase) views[2];
        if (this.shimmerAdsBinding != null) {
            setContainedBinding(this.shimmerAdsBinding);
        }
        // Clears the ShimmerFrameLayout's plain tag, which was also read during mapping.
        shimmerAds.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last because it reaches both included bindings, which must be assigned by now.
        invalidateAll();
    }


    /**
     * Resets this binding's flag under the lock, then calls executeBindingsOn() on the shimmer binding and then on
     * the empty-state binding, outside the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(shimmerAdsBinding);
        executeBindingsOn(layoutEmpty);
    }

    /**
     * Returns true at the first nonzero flag, checking this binding first, then the shimmer
     * binding, then the empty state.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {

                return true;
            }
        }
        // Checked only when this binding's own flag is zero, and a pending child alone is enough
        // to report true.
        if (this.shimmerAdsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    /**
     * Sets the flag to 2 rather than 1. hasPendingBindings() only tests for nonzero, and both included bindings are
     * marked before requestRebind() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        shimmerAdsBinding.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }


    /**
     * Passes the same lifecycle owner to both included bindings after the base call.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call runs first, so this binding has its owner before the children get theirs.
        super.setLifecycleOwner(lifecycleOwner);
        shimmerAdsBinding.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind here.
        return false;
    }
}
