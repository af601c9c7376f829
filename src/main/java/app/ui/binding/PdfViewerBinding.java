/*
 * Binds the PDF viewer screen, including a nested navigation binding and a toolbar bound from a
 * plain view. mapBindings uses sIncludes to build the included navigation layout's binding into
 * slot 3, while sViewsWithIds places the other views. The private constructor casts those slots
 * into the base fields and registers the navigation binding as contained. invalidateAll(),
 * hasPendingBindings() and executeBindings() each act on mDirtyFlags first and then forward to
 * that nested binding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewerBinding extends PdfViewerBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The 11 matches the slot count passed to mapBindings. The include sits inside slot 1, the
    // view passed on as rlToolsDocument, and its binding is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"layout_navigation_bottom_document"}, new int[] {3}, new int[] {R.layout.layout_navigation_bottom_document});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_toolbar, 2);
    sViewsWithIds.put(R.id.rl_container_pdf_viewer, 4);
    sViewsWithIds.put(R.id.pdfViewer, 5);
    sViewsWithIds.put(R.id.tv_page_number, 6);
    sViewsWithIds.put(R.id.ll_container_ads, 7);
    sViewsWithIds.put(R.id.rlExit, 8);
    sViewsWithIds.put(R.id.imgExit, 9);
    sViewsWithIds.put(R.id.flRoot, 10);
  }

  public long mDirtyFlags = -1L;

  public PdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 2 holds the toolbar as a plain view, so it is bound through
    // ToolbarDocumentBinding.bind, or left null when mapBindings found none.
    super(bindingComponent, root, (FrameLayout) bindings[10], (ImageView) bindings[9],
        (NavigationBottomDocumentBinding) bindings[3],
        bindings[2] != null ? ToolbarDocumentBinding.bind((View) bindings[2]) : null,
        (LinearLayout) bindings[7], (PDFView) bindings[5], (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[8], (LinearLayout) bindings[1], (RelativeLayout) bindings[0],
        (TextView) bindings[6]);
    // attach the included navigation layout to this binding
    ViewDataBinding containedBinding = this.layoutNavigationBottomPdf;
    setContainedBinding(containedBinding);
    this.rlToolsDocument.setTag(null);
    this.layoutRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x2 bit; any nonzero value counts as pending.
      mDirtyFlags = 0x2L;
    }
    layoutNavigationBottomPdf.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutNavigationBottomPdf.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Runs the nested binding's pending work after this binding's flags are cleared.
    executeBindingsOn(layoutNavigationBottomPdf);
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
