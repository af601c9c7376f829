/*
 * Concrete binding for a rating dialog with a close icon, a title, three face icons and a submit
 * label. mapBindings fills seven slots from the id table, with slot 0 being the ConstraintLayout
 * root. The private constructor casts five of them into the base class. A lock-guarded dirty flag
 * tracks pending rebinds. With no variables or observable fields, executeBindings only clears it,
 * and setVariable accepts any id.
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

public final class RatingDialogBinding extends BaseRatingDialogBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imgClose, 1);
		sViewsWithIds.put(R.id.txtTitle, 2);
		sViewsWithIds.put(R.id.imgSad, 3);
		sViewsWithIds.put(R.id.imgSmile, 4);
		sViewsWithIds.put(R.id.imgLove, 5);
		sViewsWithIds.put(R.id.txtSubmit, 6);
	}

	public long mDirtyFlags = -1L;

	public RatingDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
	}

	/**
	 * Arguments go to the base in slot order 1, 5, 3, 4, 6: close, love, sad and smile images,
	 * then the submit TextView.
	 */
	private RatingDialogBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		super(component, view, (ImageView) bindings[1],
				(ImageView) bindings[5], (ImageView) bindings[3],
				(ImageView) bindings[4], (TextView) bindings[6]);

		((ConstraintLayout) bindings[0]).setTag(null);

		view.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// Reads the flag under the same lock that executeBindings and invalidateAll use, so the
		// read is consistent with their writes.
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		// This replaces the initial -1 with 1, so hasPendingBindings() returns true until executeBindings() sets the flags to 0.
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and discards the value, because this layout
        // declares nothing to store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
