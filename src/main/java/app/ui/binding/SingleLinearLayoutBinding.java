/*
 * Concrete binding for a layout whose root is a LinearLayout with no id-mapped children.
 * mapBindings is asked for one slot and given no include or id tables, so slot 0, the root,
 * becomes rootLayout. The dirty flag is set pending by the constructor and cleared by
 * executeBindings, always under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class SingleLinearLayoutBinding extends BaseLinearLayoutBinding {

    public long mDirtyFlags = -1L;

    public SingleLinearLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Mapping happens inline in the super call, so mDirtyFlags receives its -1 only after
        // super returns and before invalidateAll overwrites it.
        super(component, view, (LinearLayout) mapBindings(component, view, 1, null, null)[0]);

        SingleLinearLayoutBinding.this.rootLayout.setTag(null);

        // Tags the root view with this binding so it can be found from the view later.
        view.setTag(R.id.dataBinding, this);

        // This replaces the initial -1 with 1, so hasPendingBindings() stays true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
