/*
 * Builds the browse screen binding from an inflated root. mapBindings fills ten slots from
 * sIncludes and sViewsWithIds. The private constructor passes seven of them to the base fields,
 * keeps slot 2 as the included shimmer binding and registers itself on the root. Pending work is
 * decided by one dirty flag under the instance lock plus the included binding: invalidateAll marks
 * both and requests a rebind, executeBindings clears this flag and runs the child, and
 * hasPendingBindings reports either one. Slots 3 and 6, the toolbar row and rlAds, are mapped but
 * not exposed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.all.document.ui.customs.EmptyRecyclerView;
import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the directory list layout with one included shimmer item. Every reset, check and
 * refresh also goes to the included binding.
 */
public final class FragmentBrowseBinding extends FragmentBrowseBaseBinding {

    /**
     * Tells mapBindings that slot 2 holds an included layout, so that slot receives a binding
     * object instead of a View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * -1 has all bits set, so the binding is pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final ShimmerAdsItemBindingBase shimmerAdsBinding;



    static {
        // Sized 10 to match the view count passed to mapBindings() below, which covers slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The single name is paired by index with the slot and layout arrays passed next. The
        // call's first argument, 1, is the parent slot holding the ShimmerFrameLayout.
        String[] array = new String[1];
        array[0] = "item_shimmer_ads_150dp";

        // Slot 2 here is the slot read back as views[2] and cast to the included binding type.
        sIncludes.setIncludes(1, array, new int[]{2}, new int[]{R.layout.item_shimmer_ads_150dp});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 follow slots 0 to 2, which have no id entry in this map.
        sViewsWithIds.put(R.id.ll_toolbar_directory, 3);
        sViewsWithIds.put(R.id.tv_browse_root, 4);
        sViewsWithIds.put(R.id.rv_browse_folder, 5);
        sViewsWithIds.put(R.id.rlAds, 6);
        sViewsWithIds.put(R.id.llAds, 7);
        sViewsWithIds.put(R.id.directory_recycler_view, 8);
        sViewsWithIds.put(R.id.ll_empty_direction, 9);
    }

    public FragmentBrowseBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBrowseBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (EmptyRecyclerView) views[8], (LinearLayout) views[7], (LinearLayout) views[9], (RelativeLayout) views[0], (RecyclerView) views[5], (ShimmerFrameLayout) views[1], (TextView) views[4]);
        // Positional: views[8] goes to documentRecycler, views[7] to llAds, views[9] to
        // llEmptyDirection, views[0] to rootLayout, views[5] to rvBrowseFolder, views[1] to
        // shimmerAds and views[4] to tvBrowseRoot.
        this.shimmerAdsBinding = (ShimmerAdsItemBindingBase) views[2];
        if (this.shimmerAdsBinding != null) {
            // the included binding is contained in this one
            setContainedBinding(this.shimmerAdsBinding);
        }
        // These fields are only set once super() has returned, so these calls must stay after it.
        rootLayout.setTag(null);
        // Clears the plain tags on the root and shimmer views, which mapping has already read,
        // then tags the root with this binding so it can be looked up later.
        shimmerAds.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Comes after shimmerAdsBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }


    /**
     * Resets this binding's flag under the lock, then calls executeBindingsOn() on the included binding outside
     * it.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Outside the lock, so the included layout's work never runs while this binding's lock is
        // held.
        executeBindingsOn(shimmerAdsBinding);

    }

    /**
     * Returns true if this binding's flag is nonzero. Otherwise the answer comes from the included
     * binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {

                return true;
            }
        }
        // Only reached when this flag reads zero, and a pending included binding still makes this
        // one report pending.
        if (this.shimmerAdsBinding.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    /**
     * Marks this binding and then the included one before requestRebind() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, since the other methods only compare
            // with zero.
            dirtyFlags = 1;
        }
        shimmerAdsBinding.invalidateAll();
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Treats every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind for a field change.
        return false;
    }
}
