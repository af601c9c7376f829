/*
 * Builds a dialog binding from an inflated root. mapBindings collects five views by slot through
 * sViewsWithIds, and the private constructor passes slots 1 to 4 to the base fields, clears the
 * root's tag, tags the root with this binding and calls invalidateAll. A single flag, guarded by
 * the instance lock, tracks pending work: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/**
 * The root is a LinearLayout at slot 0.
 */
public final class DialogViewImgBinding extends DialogViewImgBaseBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ic_exit, 1);
		sViewsWithIds.put(R.id.view_img_dialog, 2);
		sViewsWithIds.put(R.id.btn_dialog_cancel_delete, 3);
		sViewsWithIds.put(R.id.btn_dialog_ok_delete, 4);
	}

	/**
	 * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll
	 * sets it to 1.
	 */
	public long mDirtyFlags = -1L;

	public DialogViewImgBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// The array has 5 slots: the root plus four mapped ids.
		this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
	}

	private DialogViewImgBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		// btnDialogCancelDelete and btnDialogOkDelete take the cancel (3) and ok (4) buttons, icExit takes
		// ic_exit (1), and viewImgDialog takes view_img_dialog (2).
		super(component, view, (TextView) bindings[3],
				(TextView) bindings[4], (ImageView) bindings[1],
				(ImageView) bindings[2]);

		((LinearLayout) bindings[0]).setTag(null);

		view.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to update, so running bindings only clears the pending flag.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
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
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
