/*
 * Concrete binding for an image-editing toolbar with back, crop, pencil, eraser and save controls.
 * The public constructor has mapBindings fill eleven slots, the root at 0 and ten views from the
 * id table. The private constructor casts them into the base class's fields. The dirty flag starts
 * at -1, becomes 1 when the constructor calls invalidateAll, and drops to 0 after executeBindings,
 * always under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class ImageEditToolbarBinding extends BaseImageEditToolbarBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Each id maps to its slot. For example, R.id.ivPencil is 6, so bindings[6] is cast to
		// ImageView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.llBack, 1);
		sViewsWithIds.put(R.id.ivBack, 2);
		sViewsWithIds.put(R.id.llCrop, 3);
		sViewsWithIds.put(R.id.ivCrop, 4);
		sViewsWithIds.put(R.id.llPencil, 5);
		sViewsWithIds.put(R.id.ivPencil, 6);
		sViewsWithIds.put(R.id.llEraser, 7);
		sViewsWithIds.put(R.id.ivEraser, 8);
		sViewsWithIds.put(R.id.llSave, 9);
		sViewsWithIds.put(R.id.tvSave, 10);
	}

	public long mDirtyFlags = -1L;

	public ImageEditToolbarBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 11, null, sViewsWithIds));
	}

	private ImageEditToolbarBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		// Image views are passed in the order back, crop, eraser, pencil (slots 2, 4, 8, 6). Then
		// come the layouts back, crop, eraser, pencil, save (1, 3, 7, 5, 9), and finally the root
		// ConstraintLayout at 0.
		super(component, view, (ImageView) bindings[2],
				(ImageView) bindings[4], (ImageView) bindings[8],
				(ImageView) bindings[6], (LinearLayout) bindings[1],
				(LinearLayout) bindings[3], (LinearLayout) bindings[7],
				(LinearLayout) bindings[5], (LinearLayout) bindings[9],
				(ConstraintLayout) bindings[0]);

		ImageEditToolbarBinding.this.rootLayout.setTag(null);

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
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// requestRebind is called outside the lock, after the flag is already set.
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
