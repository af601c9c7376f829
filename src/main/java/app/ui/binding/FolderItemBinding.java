/*
 * Concrete binding for a folder row. mapBindings fills three slots: the root LinearLayout at 0,
 * and the icon and name views at 1 and 2 per the id table. The private constructor hands the icon
 * and name to the base class. A dirty flag under the instance lock tracks pending rebinds, and
 * with no variables or observable fields, executeBindings just clears it.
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

public final class FolderItemBinding extends BaseIconTextBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imv_item_folder, 1);
		sViewsWithIds.put(R.id.tv_item_name_folder, 2);
	}

	public long mDirtyFlags = -1L;

	public FolderItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// mapBindings runs while forming the arguments, so the slot array exists before the
		// private constructor passes views to super.
		this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
	}

	private FolderItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		super(component, view, (ImageView) bindings[1],
				(TextView) bindings[2]);

		((LinearLayout) bindings[0]).setTag(null);

		// Tags the root view with this binding so a lookup from the view returns it.
		view.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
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
		// Starting at -1 and reset to 1 here, the flags are never 0 until executeBindings() runs.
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
