/*
 * Holds the PDF viewer's container layouts, the PDFView, the page-number text, the exit button and
 * its layout, and an ads container as final fields set once by the constructor. PdfViewerBinding
 * fills them from the array that mapBindings builds, so this constructor's parameter order has to
 * match the casts there.
 */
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
 * Holds the PDF viewer views plus two nested bindings: layoutNavigationBottomPdf for the bottom navigation
 * and layoutToolbar for the toolbar.
 */
public abstract class PdfViewerBaseBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final NavigationBottomDocumentBinding layoutNavigationBottomPdf;

  @NonNull
  public final ToolbarDocumentBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContainerAds;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlContainerPdfViewer;

  @NonNull
  public final RelativeLayout layoutExit;

  @NonNull
  public final LinearLayout rlToolsDocument;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvPage;

  public PdfViewerBaseBinding(Object _bindingComponent, View _root,
      FrameLayout flRoot, ImageView imgExit, NavigationBottomDocumentBinding layoutNavigationBottomPdf,
      ToolbarDocumentBinding layoutToolbar, LinearLayout llContainerAds, PDFView pdfView,
      RelativeLayout rlContainerPdfViewer, RelativeLayout layoutExit, LinearLayout rlToolsDocument,
      RelativeLayout layoutRoot, TextView tvPage) {
    // The 1 reserves one observable local field slot in ViewDataBinding, where the empty-state and
    // password base bindings pass 0.
    super(_bindingComponent, _root, 1);
    this.flRoot = flRoot;
    this.imgExit = imgExit;
    this.layoutNavigationBottomPdf = layoutNavigationBottomPdf;
    // Assigned as given; PdfViewerBinding passes null here when no toolbar view was mapped.
    this.layoutToolbar = layoutToolbar;
    this.llContainerAds = llContainerAds;
    this.pdfView = pdfView;
    this.rlContainerPdfViewer = rlContainerPdfViewer;
    this.layoutExit = layoutExit;
    this.rlToolsDocument = rlToolsDocument;
    this.layoutRoot = layoutRoot;
    this.tvPage = tvPage;
  }
}
