/*
 * Binds the bottom-sheet menu layout. The public constructor has mapBindings walk the root into an
 * 11-slot array, and the private one casts those slots to the LinearLayout rows and ImageView
 * icons the base class takes. The long mDirtyFlags, guarded by synchronized(this), is the only
 * state. invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is nonzero. No variable or observed field is bound, so a
 * rebind only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class BottomSheetMenuBinding extends NavigationBottomDocumentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; each row and its icon take an odd and the
    // next even slot, from 1 through 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_go_to_page, 1);
    sViewsWithIds.put(R.id.iv_go_to_page, 2);
    sViewsWithIds.put(R.id.ll_snap_screen, 3);
    sViewsWithIds.put(R.id.iv_snap_screen, 4);
    sViewsWithIds.put(R.id.ll_delete_document, 5);
    sViewsWithIds.put(R.id.iv_delete_document, 6);
    sViewsWithIds.put(R.id.ll_share_document, 7);
    sViewsWithIds.put(R.id.iv_share_document, 8);
    sViewsWithIds.put(R.id.ll_favorite, 9);
    sViewsWithIds.put(R.id.iv_favorite, 10);
  }

  public long mDirtyFlags = -1L;

  public BottomSheetMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 covers slot 0 for the root plus the ten id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private BottomSheetMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[10],
        (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[4],
        (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[1],
        (LinearLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[0]);
    this.lnBottomBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
        return false;
    }
}
