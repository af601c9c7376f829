/*
 * Binding for the splash screen. It maps two slots, tags the root with itself and keeps one dirty
 * flag, which invalidateAll sets to 1 and executeBindings clears. There are no variables or
 * expressions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/**
 * This class keeps no view fields; it only tags the root and sets the flags.
 */
public final class ActivitySplashBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // img_splash gets slot 1, but no field is read from it.
        sViewsWithIds.put(R.id.img_splash, 1);
    }

    /**
     * Every bit is set until invalidateAll in the constructor narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable DataBindingComponent component, @NonNull View view) {

        // The array has 2 slots: the root ConstraintLayout at 0 and img_splash at 1.
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ActivitySplashBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {

        // BaseBinding receives no views, so the slots are used only to clear the root's tag below.
        super(component, view);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag lets DataBindingUtil find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole job.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            // This is true from construction until the first executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        // Whatever requestRebind() does, the flags already read 1 when it runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
