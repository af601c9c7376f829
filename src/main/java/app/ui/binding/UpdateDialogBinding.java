/*
 * Binds the update dialog layout without storing any variables. The public constructor has
 * mapBindings collect the views by id into a slot array. The private constructor hands those slots
 * to the base class and tags the root view with this binding. After that, the dirty flag only
 * records whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Eight slots: slot 0 is the root, and sViewsWithIds maps the seven dialog views to slots 1 to 7, all of
 * which go to the base class.
 */
public final class UpdateDialogBinding extends BaseUpdateDialogBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 means dirty until executeBindings() runs, and invalidateAll() resets it to 1.
     */
    public long dirtyFlags = -1;

    public UpdateDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 8 is the slot count with the root included, and null means the layout has no
        // included layouts.
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private UpdateDialogBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slots are taken in sViewsWithIds order, not parameter order, so slot 7 becomes
        // updateLayout, slot 5 contentEdit and slot 4 txtTitle.
        super(component, view, (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[7], (EditText) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets a later binding lookup on this view return
        // this instance.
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
            // Any nonzero value, either -1 or 1, counts as pending.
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
        // requestRebind schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBackground, 1);
        sViewsWithIds.put(R.id.flIon, 2);
        sViewsWithIds.put(R.id.img_booster, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_content, 5);
        sViewsWithIds.put(R.id.txt_later, 6);
        sViewsWithIds.put(R.id.lnUpdate, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id but keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }
}
