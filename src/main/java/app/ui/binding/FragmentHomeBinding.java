package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Binding over ten slots: slot 0 is the NestedScrollView root, and viewIds places nine views in
 * slots 1 to 9. Only the root is used here.
 */
public final class FragmentHomeBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * -1 keeps j() true until c() first clears it.
     */
    public long dirtyFlags = -1;

    public FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 10, null, viewIds));
    }

    private FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view);
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Any non-zero value makes j() report pending work. This class uses 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.lnRoot, 1);
        viewIds.put(R.id.txtSponsored, 2);
        viewIds.put(R.id.lnAds, 3);
        viewIds.put(R.id.lnUpdate, 4);
        viewIds.put(R.id.txtLoading, 5);
        viewIds.put(R.id.imgLoading, 6);
        viewIds.put(R.id.progressBar, 7);
        viewIds.put(R.id.rcvDocument, 8);
        viewIds.put(R.id.btn_img_rate, 9);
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
