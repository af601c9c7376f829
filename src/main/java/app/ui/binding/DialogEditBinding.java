/*
 * Binds an edit dialog layout whose root is a LinearLayout holding a title, a content line, an
 * EditText and two TextView buttons. The public constructor has mapBindings fill a six-slot array
 * from the ids in sViewsWithIds. The private constructor reorders slots 1 to 5 into the base
 * class's argument order and registers the binding on the root view. No variables or observable
 * fields are bound, so dirtyFlags, guarded by the instance lock, is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class DialogEditBinding extends DialogEditBindingBase {




    /**
     * -1 has all bits set, so the binding is pending until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Ids take slots 1 to 5 in layout order, which differs from the base constructor's
        // argument order. Slot 0 is not in the map and is read as the root LinearLayout, so
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleDialog, 1);
        sViewsWithIds.put(R.id.tvContentDialog, 2);
        sViewsWithIds.put(R.id.edtDataDialog, 3);
        sViewsWithIds.put(R.id.btn_dialog_cancel, 4);
        sViewsWithIds.put(R.id.btn_dialog_ok, 5);
    }

    public DialogEditBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private DialogEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        // Swapping two casts here would fail at runtime only where the types differ; two TextViews
        // swapped would silently bind the wrong view.
        super(dataBindingComponent, view, (TextView) array[4], (TextView) array[5], (EditText) array[3], (TextView) array[2], (TextView) array[1]);
        // Positional: array[4] becomes btnDialogCancel, array[5] btnDialogOk, array[3] inputEdit,
        // array[2] tvContentDialog and array[1] tvTitleDialog.

        ((LinearLayout) array[0]).setTag(null);
        // Tags the root with this binding before invalidateAll schedules the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only, since no expressions bind data into the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero covers both the initial -1 and the 1 from invalidateAll.
            if(dirtyFlags != 0) {
                return true;
            }
            return false;

        }
    }

    /**
     * Sets the flag to 1 before requestRebind() runs. hasPendingBindings() treats any nonzero value as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields, a field change never requests a rebind.
        return false;
    }
}
