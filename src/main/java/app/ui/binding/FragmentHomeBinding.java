/*
 * Wraps an inflated home screen root view in a binding that holds no variables and writes nothing
 * into views. The public constructor maps the layout into slots, and the private one clears the
 * root's tag, tags the root view with this binding and marks it dirty. After that, invalidateAll()
 * sets dirtyFlags, hasPendingBindings() reads it and executeBindings() zeroes it, each under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Binding over ten slots: slot 0 is the NestedScrollView root, and sViewsWithIds places nine views in
 * slots 1 to 9. Only the root is used here.
 */
public final class FragmentHomeBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    public long dirtyFlags = -1;

    public FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The mapping call sits in the argument list because Java allows no statement before
        // this().
        this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root is tagged with this binding before invalidateAll(), so the binding is fully set
        // up when a rebind is requested.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all the work there is, because this binding holds no variables to
        // write into views.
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
            // Any non-zero value makes hasPendingBindings() report pending work. This class uses 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnRoot, 1);
        sViewsWithIds.put(R.id.txtSponsored, 2);
        sViewsWithIds.put(R.id.lnAds, 3);
        sViewsWithIds.put(R.id.lnUpdate, 4);
        sViewsWithIds.put(R.id.txtLoading, 5);
        sViewsWithIds.put(R.id.imgLoading, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.rcvDocument, 8);
        sViewsWithIds.put(R.id.btn_img_rate, 9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so every variable is reported as accepted even though none is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, because this binding observes none.
        return false;
    }
}
