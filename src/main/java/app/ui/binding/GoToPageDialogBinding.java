/*
 * Binds the go-to-page dialog layout: mapBindings fills a 4-slot array from the root, and the
 * private constructor hands the page-number TextInputEditText and the cancel and OK TextViews to
 * the base class. Its pending state is just mDirtyFlags, set to 1 by invalidateAll(), cleared by
 * executeBindings() and read by hasPendingBindings(), each under synchronized(this).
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
import com.google.android.material.textfield.TextInputEditText;

public final class GoToPageDialogBinding extends GoToPageBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtNumberPage, 1);
    sViewsWithIds.put(R.id.btn_dialog_cancel_page, 2);
    sViewsWithIds.put(R.id.btn_dialog_ok_page, 3);
  }

  /**
   * Starts at -1 with every bit set, so hasPendingBindings() returns true even before the first invalidateAll() runs.
   */
  public long mDirtyFlags = -1L;

  public GoToPageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 for the root LinearLayout and 1 to 3 for the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private GoToPageDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3],
        (TextInputEditText) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, so the rebind is requested only after this binding is stored on the root.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field: none is observed, so no change marks this binding dirty.
        return false;
    }
}
