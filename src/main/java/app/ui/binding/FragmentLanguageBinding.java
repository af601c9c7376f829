/*
 * Gives the language picker screen typed access to its views. A static table maps 19 layout ids to
 * slots 1 to 19, the public constructor maps the inflated layout into a 20-slot array, and the
 * private one copies each slot into a final field before tagging the root. The binding's only
 * state is a dirty flag that invalidateAll() sets and executeBindings() clears, and no view is
 * ever written. Most fields are typed as plain View, so widget-specific methods need a cast.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/** Binding of fragment_language, the language picker. */
public class FragmentLanguageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id maps to slot 0, because the constructor treats slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnDone, 2);
        sViewsWithIds.put(R.id.ctEnglish, 3);
        sViewsWithIds.put(R.id.ctIndia, 4);
        sViewsWithIds.put(R.id.ctSpain, 5);
        sViewsWithIds.put(R.id.ctVietnam, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.imgCheckEnglish, 8);
        sViewsWithIds.put(R.id.imgCheckIndia, 9);
        sViewsWithIds.put(R.id.imgCheckSpain, 10);
        sViewsWithIds.put(R.id.imgCheckVietNam, 11);
        sViewsWithIds.put(R.id.imgDone, 12);
        sViewsWithIds.put(R.id.imgEnglish, 13);
        sViewsWithIds.put(R.id.imgIndia, 14);
        sViewsWithIds.put(R.id.imgSpain, 15);
        sViewsWithIds.put(R.id.imgVietNam, 16);
        sViewsWithIds.put(R.id.lnAds, 17);
        sViewsWithIds.put(R.id.rlAds, 18);
        sViewsWithIds.put(R.id.shimmerLanguageAds, 19);
    }

    @NonNull
    public final View btnBack;
    @NonNull
    public final View btnDone;
    @NonNull
    public final View ctEnglish;
    @NonNull
    public final View ctIndia;
    @NonNull
    public final View ctSpain;
    @NonNull
    public final View ctVietnam;
    @NonNull
    public final View imgBack;
    @NonNull
    public final View imgCheckEnglish;
    @NonNull
    public final View imgCheckIndia;
    @NonNull
    public final View imgCheckSpain;
    @NonNull
    public final View imgCheckVietNam;
    @NonNull
    public final View imgDone;
    @NonNull
    public final View imgEnglish;
    @NonNull
    public final View imgIndia;
    @NonNull
    public final View imgSpain;
    @NonNull
    public final View imgVietNam;
    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final View rlAds;
    @NonNull
    public final ShimmerFrameLayout shimmerLanguageAds;
    /**
     * -1 sets every bit. The constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19. No includes are passed, so every slot holds a
        // View or null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field reads the slot its id was given in sViewsWithIds, for example btnBack from
        // slot 1 and shimmerLanguageAds from slot 19. Changing a slot number there requires the
        // same change here.
        this.btnBack = (View) bindings[1];
        this.btnDone = (View) bindings[2];
        this.ctEnglish = (View) bindings[3];
        this.ctIndia = (View) bindings[4];
        this.ctSpain = (View) bindings[5];
        this.ctVietnam = (View) bindings[6];
        this.imgBack = (View) bindings[7];
        this.imgCheckEnglish = (View) bindings[8];
        this.imgCheckIndia = (View) bindings[9];
        this.imgCheckSpain = (View) bindings[10];
        this.imgCheckVietNam = (View) bindings[11];
        this.imgDone = (View) bindings[12];
        this.imgEnglish = (View) bindings[13];
        this.imgIndia = (View) bindings[14];
        this.imgSpain = (View) bindings[15];
        this.imgVietNam = (View) bindings[16];
        // lnAds and shimmerLanguageAds are cast to their widget types, so a layout that puts a
        // different widget under these ids fails here with a ClassCastException.
        this.lnAds = (LinearLayout) bindings[17];
        this.rlAds = (View) bindings[18];
        this.shimmerLanguageAds = (ShimmerFrameLayout) bindings[19];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so the root view can be mapped back to its
        // binding.
        setRootTag(root);
        // Called last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags and writes nothing, because this binding holds no variables.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported.
        return false;
    }
}
