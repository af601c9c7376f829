/*
 * Binds a delete-confirmation dialog layout whose root is a LinearLayout holding two TextView
 * buttons. The public constructor calls mapBindings, which fills a three-slot array from the ids
 * in sViewsWithIds. The private constructor then passes slots 1 and 2 to the base class and tags
 * the root view. No variables or observable fields are bound, so the only state is dirtyFlags, and
 * every read or write of it locks on this instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class DialogDeleteBinding extends DialogDeleteBindingBase {


    /**
     * -1 is nonzero, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slots 1 and 2 are listed here. Slot 0 is not an id in this map; the constructor reads it
        // as the root LinearLayout, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dialog_cancel_delete, 1);
        sViewsWithIds.put(R.id.btn_dialog_ok_delete, 2);
    }

    public DialogDeleteBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogDeleteBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        super(dataBindingComponent, view, (TextView) array[1], (TextView) array[2]);
        // Positional: array[1] becomes btnDialogCancelDelete and array[2] becomes btnDialogOkDelete.

        ((LinearLayout) array[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding. invalidateAll then sets
        // dirtyFlags to 1 and schedules the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so the only work is clearing the flag that
            // hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, both the initial -1 and the 1 written by
            // invalidateAll.
            if(dirtyFlags != 0) {
                return true;
            }
            return false;

        }
    }

    /**
     * Sets the flag before requestRebind() runs, so hasPendingBindings() already reports pending by then.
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
        // Reports success for every variableId and ignores the value, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks the binding dirty.
        return false;
    }
}
