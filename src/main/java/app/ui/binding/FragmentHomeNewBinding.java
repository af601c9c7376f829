/*
 * Builds the home document list binding from an inflated layout. A static table gives each layout
 * id a slot, the public constructor maps the layout into a 28-entry array, and the private one
 * hands the row, icon and list views to the base class in its parameter order. It also owns one
 * nested binding for an ads placeholder layout and forwards invalidation, pending checks,
 * execution and the lifecycle owner to it, each time after updating its own dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding over 28 slots: slot 0 is the NestedScrollView root, slot 1 is the ShimmerFrameLayout
 * that holds the include in slot 2, and sViewsWithIds places views in slots 3 to 27.
 */
public final class FragmentHomeNewBinding extends FragmentHomeNewBaseBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding read from slot 2. Its views live inside shimmerAds, the container in slot 1.
     */
    @Nullable
    public final ShimmerAdsContainerBindingBase adsInclude;
    /**
     * -1 sets every bit. The constructor's final invalidateAll() replaces it with 1 before any
     * rebind is requested.
     */
    public long dirtyFlags = -1;

    public FragmentHomeNewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 28 is one more than the highest slot, 27, and matches the size given to IncludedLayouts.
        this(component, view, mapBindings(component, view, 28, sIncludes, sViewsWithIds));
    }

    private FragmentHomeNewBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slots 3, 4, 9 and 10 (lnRoot, lnUpdate, txtSponsored, rlAds) are looked up but not
        // passed on. The other slots go in the base constructor's parameter order, so slot 16
        // (btnDownload) comes first.
        super(component, view, (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[22],
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[19],
                (RelativeLayout) bindings[25],
                (ImageView) bindings[17],
                (ImageView) bindings[23],
                (ImageView) bindings[14],
                (ImageView) bindings[12],
                (ImageView) bindings[6],
                (ImageView) bindings[18],
                (ImageView) bindings[24],
                (ImageView) bindings[15],
                (ImageView) bindings[21],
                (ImageView) bindings[27],
                (ImageView) bindings[20],
                (ImageView) bindings[26],
                (LinearLayout) bindings[11],
                (ProgressBar) bindings[7],
                (RecyclerView) bindings[8],
                (ShimmerFrameLayout) bindings[1],
                (TextView) bindings[5]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The include is a field of this class, so it is set only after super(). l is assigned
        // only when the slot was filled.
        this.adsInclude = (ShimmerAdsContainerBindingBase) bindings[2];
        // Registering the nested binding makes this binding its container, so rebind requests from
        // the nested binding are routed through this one.
        if (this.adsInclude != null) {
            setContainedBinding(this.adsInclude);
        }
        // shimmerAds is assigned by super() from slot 1, so its tag can only be cleared after that
        // call.
        this.shimmerAds.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view instead of creating another.
        view.setTag(R.id.dataBinding, this);
        // Last step, because invalidateAll() calls adsInclude.k() and needs adsInclude to be set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock covers only the flag write. The nested binding is executed afterwards, outside
        // this lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.adsInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The nested binding is checked
        // after the lock is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (this.adsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Marking the nested binding before requestRebind() means the coming pass, which calls
        // executeBindingsOn, finds work in both bindings.
        this.adsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, after this binding's own call.
        this.adsInclude.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Each array holds one element because exactly one include is registered. Index i of the
        // name, slot and layout arrays describes the same include.
        String[] strArr = new String[]{"item_shimmer_ads_200dp"};
        sIncludes = new IncludedLayouts(28);
        // Registers one include in container slot 1: layout item_shimmer_ads_200dp goes to slot 2
        // under that name.
        sIncludes.setIncludes(1, strArr, new int[]{2}, new int[]{R.layout.item_shimmer_ads_200dp});
        sViewsWithIds = new SparseIntArray();
        // The private constructor picks views by these numbers, so renumbering an id here requires
        // changing the matching bindings index there.
        sViewsWithIds.put(R.id.lnRoot, 3);
        sViewsWithIds.put(R.id.lnUpdate, 4);
        sViewsWithIds.put(R.id.txtLoading, 5);
        sViewsWithIds.put(R.id.imgLoading, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.rcvDocument, 8);
        sViewsWithIds.put(R.id.txtSponsored, 9);
        sViewsWithIds.put(R.id.rlAds, 10);
        sViewsWithIds.put(R.id.lnAds, 11);
        sViewsWithIds.put(R.id.imgHomeAds, 12);
        sViewsWithIds.put(R.id.btnFileManager, 13);
        sViewsWithIds.put(R.id.imgFileManager, 14);
        sViewsWithIds.put(R.id.imgNextFileManager, 15);
        sViewsWithIds.put(R.id.btnDownload, 16);
        sViewsWithIds.put(R.id.imgDownload, 17);
        sViewsWithIds.put(R.id.imgNextDownload, 18);
        sViewsWithIds.put(R.id.btnRecent, 19);
        sViewsWithIds.put(R.id.imgRecent, 20);
        sViewsWithIds.put(R.id.imgNextRecent, 21);
        sViewsWithIds.put(R.id.btnFavorite, 22);
        sViewsWithIds.put(R.id.imgFavorite, 23);
        sViewsWithIds.put(R.id.imgNextFavorite, 24);
        sViewsWithIds.put(R.id.btnScreenShoot, 25);
        sViewsWithIds.put(R.id.imgScreenShoot, 26);
        sViewsWithIds.put(R.id.imgNextScreenShot, 27);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
