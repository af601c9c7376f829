/*
 * Builds the exit screen binding from an inflated root. mapBindings fills twelve slots using the
 * include table and the id table, both built in the static block further down, and the private
 * constructor passes eight of those slots to FragmentExitBaseBinding. The two included shimmer
 * bindings follow this binding: invalidateAll marks this flag and both children, executeBindings
 * clears the flag and runs native then banner, and hasPendingBindings reports true if any of the
 * three is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding over 12 slots: slot 0 is the root, slot 1 holds two included layouts in slots 2 and 3,
 * and sViewsWithIds places views in slots 4 to 11.
 */
public final class FragmentExitBinding extends FragmentExitBaseBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public FragmentExitBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count of 12 must cover the highest slot used, which is 11 for lnAds.
        this(component, view, mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private FragmentExitBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slots 4, 5 and 6 (lavExit, tvTitle, tvContent) are looked up but not passed on. Slot 8
        // is passed before slot 7.
        super(component, view, (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[11], (RelativeLayout) bindings[9],
                (ShimmerFrameLayout) bindings[10],
                (ItemShimmerAdsBannerBaseBinding) bindings[3],
                (ShimmerAdsContainerBindingBase) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // An include slot may be empty, so l is set only on an include that was filled.
        if (this.shimmerAdsBanner != null) {
            setContainedBinding(this.shimmerAdsBanner);
        }
        if (this.shimmerAdsNative != null) {
            setContainedBinding(this.shimmerAdsNative);
        }
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Runs last because invalidateAll() calls into both includes, which must already be assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The children run outside the lock, native shimmer first and then banner.
        executeBindingsOn(this.shimmerAdsNative);
        executeBindingsOn(this.shimmerAdsBanner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then each include, and the first pending one
        // ends the check.
        if (this.shimmerAdsNative.hasPendingBindings()) {
            return true;
        }
        // Last check: the banner binding's answer becomes the result.
        return this.shimmerAdsBanner.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 simply means nonzero, since the other methods only compare the flag
            // against zero.
            this.dirtyFlags = 4;
        }
        this.shimmerAdsNative.invalidateAll();
        this.shimmerAdsBanner.invalidateAll();
        requestRebind();
    }

    static {
        // The names are in the same order as the slot and layout-id arrays: the 200dp item at slot
        // 2 and the banner at slot 3.
        String[] strArr = new String[]{"item_shimmer_ads_200dp", "item_shimmer_ads_banner"};
        // Sized 12 to match the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(12);
        // The three arrays are parallel: index i gives one include's slot, layout and name, so
        // they must stay in step.
        sIncludes.setIncludes(1, strArr, new int[]{2, 3}, new int[]{R.layout.item_shimmer_ads_200dp, R.layout.item_shimmer_ads_banner});
        // The ids continue after the include slots 2 and 3. Slot 1 is the parent LinearLayout that
        // both includes sit in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lavExit, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvStayHere, 7);
        sViewsWithIds.put(R.id.tvExitNow, 8);
        sViewsWithIds.put(R.id.rlAds, 9);
        sViewsWithIds.put(R.id.shimmerAds, 10);
        sViewsWithIds.put(R.id.lnAds, 11);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind.
        return false;
    }
}
