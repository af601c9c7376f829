/*
 * Binds the main screen layout: mapBindings fills a 7-slot array, and the private constructor
 * passes the bottom navigation view, the ConstraintLayout root and three FrameLayout containers to
 * the base. It also passes a toolbar binding that bindToolbar builds from slot 1. bindToolbar
 * looks up eight toolbar children in a fixed order and either builds a LayoutToolbarBinding or
 * throws, naming the first missing id. After that the binding keeps only mDirtyFlags, which
 * invalidateAll(), executeBindings() and hasPendingBindings() set, clear and read under
 * synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.calsanor.ms.office.document.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends MainBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_toolbar, 1);
    sViewsWithIds.put(R.id.flRoot, 2);
    sViewsWithIds.put(R.id.lnBottomBar, 3);
    sViewsWithIds.put(R.id.bottomNavigationView, 4);
    sViewsWithIds.put(R.id.flRootFullDocument, 5);
    sViewsWithIds.put(R.id.flRootFull, 6);
  }

  public long mDirtyFlags = -1L;

  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // When slot 1 is null because no layout_toolbar view was mapped, the base receives null for
    // the toolbar binding and bindToolbar is not called.
    super(bindingComponent, root, (BottomNavigationView) bindings[4], (ConstraintLayout) bindings[0],
        (FrameLayout) bindings[2], (FrameLayout) bindings[6], (FrameLayout) bindings[5],
        bindings[1] != null ? bindToolbar((View) bindings[1]) : null);
    this.rlRootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Binds the included toolbar, failing when one of its required child views is missing
  private static LayoutToolbarBinding bindToolbar(@NonNull View toolbarView) {
    // id is updated before each lookup, so when a lookup returns null the code falls through with
    // id naming exactly that view. For example, with the back, banner and remove-ads icons found
    // but imgSearch missing, id is R.id.imgSearch when the exception is built.
    int id = R.id.imgBackToolbar;
    ImageView imgBackToolbar = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imgBackToolbar);
    if (imgBackToolbar != null) {
      id = R.id.imgBannerToolbar;
      ImageView imgBannerToolbar = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imgBannerToolbar);
      if (imgBannerToolbar != null) {
        id = R.id.imgRemoveAds;
        ImageView imgRemoveAds = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imgRemoveAds);
        if (imgRemoveAds != null) {
          id = R.id.imgSearch;
          ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imgSearch);
          if (imgSearch != null) {
            id = R.id.imgSort;
            ImageView imgSort = (ImageView) ViewBindings.findChildViewById(toolbarView, R.id.imgSort);
            if (imgSort != null) {
              id = R.id.lnFirst;
              // lnFirst and lnSearch must be found for binding to succeed, but neither is passed
              // to LayoutToolbarBinding.
              if ((LinearLayout) ViewBindings.findChildViewById(toolbarView, R.id.lnFirst) != null) {
                id = R.id.lnSearch;
                if ((LinearLayout) ViewBindings.findChildViewById(toolbarView, R.id.lnSearch) != null) {
                  id = R.id.txtTitleToolbar;
                  TextView txtTitleToolbar = (TextView) ViewBindings.findChildViewById(toolbarView, R.id.txtTitleToolbar);
                  if (txtTitleToolbar != null) {
                    return new LayoutToolbarBinding(toolbarView, imgBackToolbar, imgBannerToolbar, imgRemoveAds,
                        imgSearch, imgSort, txtTitleToolbar);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String message = "Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(id));
    throw new NullPointerException(message);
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
      // Clears the flags without touching any view; the toolbar and containers are not updated
      // here.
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
