package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the PDF viewer views plus two nested bindings: navigationView for the bottom navigation
 * and toolbarDocument for the toolbar.
 */
public abstract class PdfViewerBaseBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final NavigationBottomDocumentBinding navigationView;

  @NonNull
  public final ToolbarDocumentBinding toolbarDocument;

  @NonNull
  public final LinearLayout llContainerAds;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final RelativeLayout rlContainerPdfViewer;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final LinearLayout rlToolsDocument;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvPageNumber;

  /**
   * Parameters are positional and several share a type: three RelativeLayouts and two
   * LinearLayouts. A swapped pair still compiles, so callers must keep exactly this order.
   */
  public PdfViewerBaseBinding(Object _bindingComponent, View _root,
      FrameLayout flRoot, ImageView imgExit, NavigationBottomDocumentBinding navigationView,
      ToolbarDocumentBinding toolbarDocument, LinearLayout llContainerAds, PDFView pdfViewer,
      RelativeLayout rlContainerPdfViewer, RelativeLayout rlExit, LinearLayout rlToolsDocument,
      RelativeLayout rlView, TextView tvPageNumber) {
    super(_bindingComponent, _root, 1);
    this.flRoot = flRoot;
    this.imgExit = imgExit;
    this.navigationView = navigationView;
    this.toolbarDocument = toolbarDocument;
    this.llContainerAds = llContainerAds;
    this.pdfViewer = pdfViewer;
    this.rlContainerPdfViewer = rlContainerPdfViewer;
    this.rlExit = rlExit;
    this.rlToolsDocument = rlToolsDocument;
    this.rlView = rlView;
    this.tvPageNumber = tvPageNumber;
  }
}
