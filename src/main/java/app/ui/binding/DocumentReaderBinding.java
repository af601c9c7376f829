/*
 * Exposes the document reader screen's views as public final fields that a subclass supplies once
 * through the constructor, together with two included bindings for the toolbar and bottom
 * navigation. Callers reach containers such as pbLoading, llContainerAds and
 * rlContainerDocumentViewer through these fields instead of looking views up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of activity_document_reader: the office view goes into flDocument. */
public abstract class DocumentReaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flDocument;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final NavigationBottomDocumentBinding layoutNavigationBottom;

  @NonNull
  public final ToolbarDocumentBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContainerAds;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout pbLoading;

  @NonNull
  public final RelativeLayout rlContainerDocumentViewer;

  /**
   * Twelve positional arguments, several sharing a type: three RelativeLayouts and two each of
   * LinearLayout and FrameLayout. Reordering those still compiles but binds fields to the wrong
   * views.
   */
  public DocumentReaderBinding(Object _bindingComponent, View _root, LinearLayout contentLayout,
      FrameLayout flDocument, FrameLayout flRoot, ImageView imgExit,
      NavigationBottomDocumentBinding layoutNavigationBottom, ToolbarDocumentBinding layoutToolbar,
      LinearLayout llContainerAds, RelativeLayout mainContainer, RelativeLayout pbLoading,
      RelativeLayout rlContainerDocumentViewer) {
    // Registers one local observable field slot with the base class, where the dialog bindings
    // register none.
    super(_bindingComponent, _root, 1);
    this.contentLayout = contentLayout;
    this.flDocument = flDocument;
    this.flRoot = flRoot;
    this.imgExit = imgExit;
    this.layoutNavigationBottom = layoutNavigationBottom;
    this.layoutToolbar = layoutToolbar;
    this.llContainerAds = llContainerAds;
    this.mainContainer = mainContainer;
    this.pbLoading = pbLoading;
    this.rlContainerDocumentViewer = rlContainerDocumentViewer;
  }
}
