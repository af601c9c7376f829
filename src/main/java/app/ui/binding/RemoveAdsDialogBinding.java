/*
 * Concrete binding for a remove-ads dialog. mapBindings fills six slots: the ConstraintLayout root
 * at 0 and five views by id. The private constructor passes the button, exit icon and ad image to
 * the base. A dirty flag under the instance lock tracks pending rebinds, and with no variables or
 * observable fields, executeBindings only clears it.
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

public final class RemoveAdsDialogBinding extends DialogRemoveAdsBaseBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ic_exit, 1);
		sViewsWithIds.put(R.id.img_remove_ads, 2);
		sViewsWithIds.put(R.id.textView2, 3);
		sViewsWithIds.put(R.id.textView, 4);
		sViewsWithIds.put(R.id.btn_remove_ads, 5);
	}

	public long mDirtyFlags = -1L;

	public RemoveAdsDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
	}

	private RemoveAdsDialogBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		// Order is btn_remove_ads (slot 5) as a TextView, then ic_exit (1) and img_remove_ads (2)
		// as ImageViews.
		super(component, view, (TextView) bindings[5],
				(ImageView) bindings[1], (ImageView) bindings[2]);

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
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Set to 1 so hasPendingBindings reports true until executeBindings clears it.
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
