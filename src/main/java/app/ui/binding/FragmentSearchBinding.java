/*
 * Builds the search screen binding. Static tables give the empty-state include slot 1 and the
 * plain views slots 2 to 7, the public constructor maps the inflated layout into eight slots, and
 * the private one passes the needed slots to the base class, registers the nested empty-state
 * binding and tags the root. Invalidation, pending checks, execution and the lifecycle owner then
 * act on this binding first and the nested one second.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.ms.office.document.R;

public final class FragmentSearchBinding extends FragmentSearchBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized 8 to match the array length passed below. layout_empty is registered for slot 1, so
    // the constructor reads slot 1 as an EmptyStateBaseBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_empty"}
        , new int[] {1}, new int[] {R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    // Plain views start at slot 2 because the include takes slot 1.
    sViewsWithIds.put(R.id.rlToolbar, 2);
    sViewsWithIds.put(R.id.imgBack, 3);
    sViewsWithIds.put(R.id.searchView, 4);
    sViewsWithIds.put(R.id.imgSearch, 5);
    sViewsWithIds.put(R.id.edtSearch, 6);
    sViewsWithIds.put(R.id.rcvDocument, 7);
  }

  /**
   * -1 sets every bit. The constructor's invalidateAll() replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0, the include at 1 and the views at 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots 2 and 4 (rlToolbar and searchView) are mapped but not passed on. The rest are picked
    // by number, for example edtSearch from slot 6 comes first.
    super(bindingComponent, root, (EditText) bindings[6], (ImageView) bindings[3],
        (ImageView) bindings[5], (EmptyStateBaseBinding) bindings[1], (RecyclerView) bindings[7]);
    // attach the included empty-state layout to this binding
    ViewDataBinding containedBinding = this.layoutEmpty;
    // This makes this binding the container of layoutEmpty, so rebind requests from the nested
    // binding go through this one.
    setContainedBinding(containedBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links the root view back to this binding before the first rebind is requested.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Uses 0x2 rather than 1, and also marks the included binding before requestRebind() runs.
      mDirtyFlags = 0x2L;
    }
    layoutEmpty.invalidateAll();
    requestRebind();
  }

  /**
   * Also returns true when only the included binding has pending flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutEmpty.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * The include receives the same owner as this binding.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutEmpty.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Own flags are cleared before the included binding's executeBindingsOn() runs.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(layoutEmpty);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported.
        return false;
    }
}
