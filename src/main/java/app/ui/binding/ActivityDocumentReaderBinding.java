/*
 * Binding for the document reader screen. The static tables map view ids, and the bottom-bar
 * include, to slots in a 12-slot array that mapBindings fills from the inflated tree. The private
 * constructor casts those slots into the fields of DocumentReaderBinding. mDirtyFlags records
 * pending work, and every invalidate, check and execute also reaches the contained bottom-bar
 * binding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/** Binding for activity_document_reader, as the data binding compiler writes one. */
public final class ActivityDocumentReaderBinding extends DocumentReaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2 (tag binding_2) holds the included bottom bar, whose binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(2, new String[] {"layout_navigation_bottom_document"}, new int[] {3}, new int[] {R.layout.layout_navigation_bottom_document});
    // Each entry pairs a view id with its slot in the bindings array; slot 0, the root, and slot
    // 2, the include holder, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.layout_toolbar, 4);
    sViewsWithIds.put(R.id.rl_container_document_viewer, 5);
    sViewsWithIds.put(R.id.fl_document, 6);
    sViewsWithIds.put(R.id.ll_container_ads, 7);
    sViewsWithIds.put(R.id.pb_loading, 8);
    sViewsWithIds.put(R.id.imgExit, 9);
    sViewsWithIds.put(R.id.flRoot, 10);
  }

  /**
   * At -1 every bit is dirty until invalidateAll in the constructor sets the flags to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityDocumentReaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots cover every index used below, from 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityDocumentReaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 0, the root, becomes the RelativeLayout main container. Slot 4 is bound on its own
    // through ToolbarDocumentBinding.bind, while slot 3 already holds the bottom-bar binding made
    // from the include.
    super(bindingComponent, root, (LinearLayout) bindings[1], (FrameLayout) bindings[6],
        (FrameLayout) bindings[10], (ImageView) bindings[9],
        (NavigationBottomDocumentBinding) bindings[3], ToolbarDocumentBinding.bind((View) bindings[4]),
        (LinearLayout) bindings[7], (RelativeLayout) bindings[0], (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[5]);
    // This makes the present binding the container of the bottom-bar binding.
    setContainedBinding(this.layoutNavigationBottom);
    ((View) bindings[2]).setTag(null);
    this.mainContainer.setTag(null);
    // The tag lets DataBindingUtil find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The bottom bar is invalidated before requestRebind, so the one rebind request covers both
    // bindings.
    layoutNavigationBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked first; only when they are clean does the answer come
      // from the bottom bar.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return layoutNavigationBottom.hasPendingBindings();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // This binding has no expressions of its own, so clearing the flags and running the bottom
      // bar's bindings is the whole job.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(layoutNavigationBottom);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a field change never asks for a rebind.
    return false;
  }
}
