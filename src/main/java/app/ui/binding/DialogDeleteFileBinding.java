/*
 * Binding for the delete-file dialog. mapBindings fills three slots from the inflated view using
 * sViewsWithIds, the two button slots go to the base class, and the root is tagged with this
 * binding. A single dirty flag tracks pending work, and since there are no variables, executing
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Three slots: slot 0 is the LinearLayout root, and slots 1 and 2 are the cancel and ok buttons
 * from sViewsWithIds.
 */
public final class DialogDeleteFileBinding extends DialogDeleteFileBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at creation. executeBindings() clears it to 0, and invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public DialogDeleteFileBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The static block fills sViewsWithIds when the class loads, before any constructor runs,
        // even though it comes later in the file.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private DialogDeleteFileBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 1 (btn_dialog_cancel_delete) must stay first to become cancelButton, and slot 2
        // becomes okButton.
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tag lets DataBindingUtil find this binding from the view.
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
            // This is true from construction until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set before requestRebind, so a check made during the rebind sees pending
        // work.
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dialog_cancel_delete, 1);
        sViewsWithIds.put(R.id.btn_dialog_ok_delete, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }
}
