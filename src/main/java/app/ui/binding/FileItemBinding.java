/*
 * Concrete binding for a file row layout. The public constructor asks mapBindings for nine slots:
 * slot 0 is the root, and slots 1 to 8 come from the id table. The private constructor then casts
 * those slots into the base class's view fields. A single dirty flag, guarded by the instance
 * lock, records whether a rebind is pending. No variables or observable fields feed that flag, so
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class FileItemBinding extends BaseFileItemBinding {

	/**
	 * Maps each view id in the layout to its slot in the array mapBindings returns. For example,
	 * R.id.txtSize maps to 5, so bindings[5] becomes sizeText.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlRoot, 1);
		sViewsWithIds.put(R.id.imgIcon, 2);
		sViewsWithIds.put(R.id.txtName, 3);
		sViewsWithIds.put(R.id.txtTime, 4);
		sViewsWithIds.put(R.id.txtSize, 5);
		sViewsWithIds.put(R.id.imgFavorite, 6);
		sViewsWithIds.put(R.id.imgMore, 7);
		sViewsWithIds.put(R.id.lnAds, 8);
	}

	/**
	 * Nonzero means a rebind is pending, and every read and write of it happens inside a
	 * synchronized block on this object.
	 */
	public long mDirtyFlags = -1L;

	public FileItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {

		this(component, view, mapBindings(component, view, 9, null, sViewsWithIds));
	}

	private FileItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {

		// Slot order differs from parameter order: imgFavorite is 6, imgIcon 2, imgMore 7,
		// rootLayout is rlRoot at 1, nameText 3, sizeText 5 and timeText 4.
		super(component, view, (ImageView) bindings[6],
				(ImageView) bindings[2], (ImageView) bindings[7],
				(RelativeLayout) bindings[1], (TextView) bindings[3],
				(TextView) bindings[5], (TextView) bindings[4]);

		((LinearLayout) bindings[0]).setTag(null);
		// Registers this binding on the root view so it can be looked up from that view later.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Clearing to 0 is the whole rebind, since there are no expressions to evaluate.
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

		// This replaces the initial -1 with 1, so hasPendingBindings() returns true until executeBindings() runs.
		synchronized (this) {
			mDirtyFlags = 1L;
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
