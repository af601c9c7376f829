/*
 * Builds the settings screen binding from an inflated layout. Static tables give the ads
 * placeholder include slot 2 and the views slots 3 to 20, the public constructor maps the layout
 * into 21 slots, and the private one passes the needed views to the base class in its parameter
 * order. The nested placeholder binding is stored after super() and registered as contained. From
 * then on, invalidation, pending checks and execution act on this binding's dirtyFlags first and
 * the nested binding second.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSettingBinding extends FragmentSettingBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Has no initializer, so it holds 0 after super(). The constructor sets it to -1, and
     * invalidateAll() then replaces that with 1.
     */
    public long dirtyFlags;

    /**
     * Nested binding for the placeholder layout inside shimmerSettingAds, read from slot 2.
     */
    @Nullable
    public final PlaceholderBindingBase shimmerBinding;

    static {
        // The views array has 21 slots. Index 0 is the root and 1 is the shimmer container. Index
        // 2 is the included layout, and 3 to 20 come from sViewsWithIds.
        sIncludes = new IncludedLayouts(21);
        // Slot 1 hosts the include placed at index 2, so objects[2] holds a binding rather than a
        // View.
        sIncludes.setIncludes(1, new String[]{"item_shimmer_ads_300dp"}, new int[]{2}, new int[]{R.layout.item_shimmer_ads_300dp});
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 5, 18 and 19 (rlAds, imgHomeAds, imgDeleteIap and btnBuyPremium) are mapped but
        // never passed to the base class.
        sViewsWithIds.put(R.id.rlAds, 3);
        sViewsWithIds.put(R.id.lnAds, 4);
        sViewsWithIds.put(R.id.imgHomeAds, 5);
        sViewsWithIds.put(R.id.imgPremium, 6);
        sViewsWithIds.put(R.id.btnLanguage, 7);
        sViewsWithIds.put(R.id.imgLanguage, 8);
        sViewsWithIds.put(R.id.btnRate, 9);
        sViewsWithIds.put(R.id.imgRate, 10);
        sViewsWithIds.put(R.id.btnShare, 11);
        sViewsWithIds.put(R.id.imgShare, 12);
        sViewsWithIds.put(R.id.btnAdsPdfScan, 13);
        sViewsWithIds.put(R.id.imgAdsPdfScan, 14);
        sViewsWithIds.put(R.id.btnAdsHouse, 15);
        sViewsWithIds.put(R.id.imgAdHouse, 16);
        sViewsWithIds.put(R.id.btnDeleteIap, 17);
        sViewsWithIds.put(R.id.imgDeleteIap, 18);
        sViewsWithIds.put(R.id.btnBuyPremium, 19);
        sViewsWithIds.put(R.id.imgRemove, 20);
    }

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must match the size given to IncludedLayouts and stay above the highest index in
        // sViewsWithIds, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Indices must match sViewsWithIds. For example, btnAdsHouse is mapped to 15, so objects[15]
        // goes first.
        super(bindingComponent, root, (LinearLayout) objects[15], (LinearLayout) objects[13], (LinearLayout) objects[17], (LinearLayout) objects[7], (LinearLayout) objects[9], (LinearLayout) objects[11], (ImageView) objects[16], (ImageView) objects[14], (ImageView) objects[8], (ImageView) objects[6], (ImageView) objects[10], (ImageView) objects[20], (ImageView) objects[12], (LinearLayout) objects[4], (ShimmerFrameLayout) objects[1]);
        // Overwritten with 1 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        ((NestedScrollView) objects[0]).setTag(null);
        this.shimmerBinding = (PlaceholderBindingBase) objects[2];
        // objects[2] may be null; setContainedBinding skips a null binding.
        setContainedBinding(this.shimmerBinding);
        // shimmerSettingAds is set by super() from slot 1, so its tag can only be cleared after
        // that call.
        this.shimmerSettingAds.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last because it calls shimmerBinding.invalidateAll() and requestRebind(), so the
        // nested binding must already be stored and the root tagged.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Clears this binding's flags first, then hands over to the included shimmer binding.
        executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when this binding or the included shimmer binding has any.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The nested binding is checked outside the lock, so only this binding's flags are read
        // under it.
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 1, then marks the included binding the same way before
            // calling requestRebind().
            this.dirtyFlags = 1L;
        }
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported.
        return false;
    }
}
