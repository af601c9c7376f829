/*
 * Binds the password dialog layout by mapping its root into a 6-slot array and handing the slots
 * to the base in its own parameter order: slot 4 becomes btnCancel, 5 btnOk, 2 edtPass, 1 imgLock
 * and 3 txtWrongPass. The root LinearLayout in slot 0 only has its tag cleared. Binding state is
 * mDirtyFlags alone, set by invalidateAll(), cleared by executeBindings() and tested by
 * hasPendingBindings() under synchronized(this).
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
import com.google.android.material.textfield.TextInputEditText;

public final class PasswordDialogBinding extends PasswordDialogBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgLock, 1);
    sViewsWithIds.put(R.id.edtPass, 2);
    sViewsWithIds.put(R.id.txtWrongPass, 3);
    sViewsWithIds.put(R.id.btn_dialog_cancel, 4);
    sViewsWithIds.put(R.id.btn_dialog_ok, 5);
  }

  /**
   * -1 marks every bit until the constructor's invalidateAll() sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public PasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five ids above, so renumbering the ids means changing the
    // casts below too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5],
        (TextInputEditText) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Asks ViewDataBinding for a rebind, which ends in executeBindings(); that only zeroes
    // mDirtyFlags, so no view changes.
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
        return false;
    }
}
