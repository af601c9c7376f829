/*
 * Builds the permissions dialog binding from an inflated root. mapBindings fills a seven-slot
 * array using the id-to-slot table, and the private constructor passes four of those slots up to
 * the base fields, registers itself on the root and marks itself dirty. A single dirty flag,
 * guarded by the instance lock, is the only state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, with no variables or views to update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/**
 * tvTitle, tvContent and tvNote are mapped but not exposed. Only the root, the image and the left
 * and right texts are kept.
 */
public final class DialogPermissionsBinding extends DialogPermissionsBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending, and every read and write of it holds the instance lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvLeft, 3);
        sViewsWithIds.put(R.id.tvRight, 4);
        sViewsWithIds.put(R.id.tvNote, 5);
        sViewsWithIds.put(R.id.imgGrand, 6);
    }

    public DialogPermissionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, plus sViewsWithIds indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private DialogPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order follows DialogPermissionsBaseBinding: root(0), imgGrand(6), tvLeft(3), tvRight(4).
        super(bindingComponent, root, (ConstraintLayout) objects[0], (ImageView) objects[6], (TextView) objects[3], (TextView) objects[4]);
        // Overwritten with 1 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the root's plain tag, which mapBindings has already read. The next line stores
        // this binding under R.id.dataBinding so it can be found again from the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
