/*
 * Creates the binding for a tabbed document screen. mapBindings fills seven slots from sIncludes
 * and sViewsWithIds. The root, shimmer layout, tab row, pager and ad container go to
 * BaseTabbedBinding, and slot 2 becomes the included shimmer binding. After construction the two
 * bindings move together: invalidateAll flags both and requests a rebind, executeBindings clears
 * this flag and runs the child, hasPendingBindings checks both, and setLifecycleOwner passes the
 * owner down. invalidateAll runs last in the constructor because it uses shimmerAdsBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout with a tab row, a pager and an included shimmer item. It owns the included
 * binding and passes every reset, check and refresh on to it.
 */
public final class FragmentAllDocumentBinding extends BaseTabbedBinding {

    /**
     * Tells mapBindings which slot holds an included layout, so that slot receives a binding
     * object rather than a View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    /**
     * Starts at -1, which has all 64 bits set, so hasPendingBindings() reports pending changes until executeBindings() first
     * clears it.
     */
    public long dirtyFlags = -1;
    /**
     * The included shimmer layout's binding, taken from slot 2 of the mapped array.
     */
    @Nullable
    public final ShimmerAdsItemBindingBase shimmerAdsBinding;


    static {
        // Sized 7 to match the view count passed to mapBindings() below, which covers slots 0 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The name is matched by index with the slot and layout arrays below. The call's first
        // argument, 1, is the parent slot, which holds the ShimmerFrameLayout.
        String[] array = new String[1];
        array[0] = "item_shimmer_ads_150dp";

        // Slot 2 here is the same slot later read as views[2] and cast to the included binding
        // type.
        sIncludes.setIncludes(1, array, new int[]{2}, new int[]{R.layout.item_shimmer_ads_150dp});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 continue after slots 0 to 2, none of which has an id entry in this map.
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.rlAds, 4);
        sViewsWithIds.put(R.id.lnAds, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    public FragmentAllDocumentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAllDocumentBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Positional: views[5] is the ads LinearLayout, views[6] the pager, views[0] the root
        // ConstraintLayout, views[1] the ShimmerFrameLayout and views[3] the tab layout. Slots 2
        // and 4 are not passed up.
        super(dataBindingComponent, view, (LinearLayout) views[5], (ViewPager2) views[6], (ConstraintLayout) views[0], (ShimmerFrameLayout) views[1], (TabLayout) views[3]);
        this.shimmerAdsBinding = (ShimmerAdsItemBindingBase) views[2];
        if (this.shimmerAdsBinding != null) {
            // the included binding is contained in this one
            setContainedBinding(this.shimmerAdsBinding);
        }
        // These calls come after the lookup above, so the tags are cleared only once the views
        // have been collected.
        rootLayout.setTag(null);
        shimmerAds.setTag(null);
        // Lets this binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Clears this binding's flag under the lock, then calls executeBindingsOn() on the included binding outside
     * the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the lock is released, so the child's work never happens while this binding's
        // lock is held.
        executeBindingsOn(shimmerAdsBinding);

    }

    /**
     * Returns true when this binding's own flag is nonzero. Only when that flag is zero is the
     * included binding asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {

                return true;
            }
        }
        // Reached only when this binding's flag is zero, so a pending included layout alone still
        // makes the whole binding report pending.
        if (this.shimmerAdsBinding.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    /**
     * Marks this binding and then the included one before requestRebind() runs, so both are already flagged by
     * then.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 just means nonzero, since hasPendingBindings and executeBindings only
            // compare against zero.
            dirtyFlags = 1;
        }
        shimmerAdsBinding.invalidateAll();
        requestRebind();
    }


    /**
     * Hands the included binding the same lifecycle owner as this one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shimmerAdsBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id as handled without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never triggers a rebind.
        return false;
    }
}
