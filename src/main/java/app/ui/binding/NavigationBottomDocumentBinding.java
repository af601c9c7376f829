/*
 * Abstract data-binding base for a bottom action bar. It holds five named actions, each as an
 * ImageView and a LinearLayout, plus the bar itself, lnBottomBar. The constructor stores every
 * reference unchanged and reports zero observed local fields to ViewDataBinding, so the class has
 * no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBottomDocumentBinding extends ViewDataBinding {
    public final ImageView ivDeleteDocument;
    public final ImageView ivFavorite;
    public final ImageView ivGoToPage;
    public final ImageView ivShareDocument;
    public final ImageView ivSnapScreen;
    public final LinearLayout llDeleteDocument;
    public final LinearLayout llFavorite;
    public final LinearLayout llGoToPage;
    public final LinearLayout llShareDocument;
    public final LinearLayout llSnapScreen;
    public final LinearLayout lnBottomBar;

    /**
     * Parameters arrive in the order the fields are declared: images first, then layouts, then
     * lnBottomBar. Swapping two arguments of the same type would still compile.
     */
    public NavigationBottomDocumentBinding(Object bindingComponent, View root, ImageView ivDeleteDocument, ImageView ivFavorite, ImageView ivGoToPage, ImageView ivShareDocument, ImageView ivSnapScreen, LinearLayout llDeleteDocument, LinearLayout llFavorite, LinearLayout llGoToPage, LinearLayout llShareDocument, LinearLayout llSnapScreen, LinearLayout lnBottomBar) {
        super(bindingComponent, root, 0);
        this.ivDeleteDocument = ivDeleteDocument;
        this.ivFavorite = ivFavorite;
        this.ivGoToPage = ivGoToPage;
        this.ivShareDocument = ivShareDocument;
        this.ivSnapScreen = ivSnapScreen;
        this.llDeleteDocument = llDeleteDocument;
        this.llFavorite = llFavorite;
        this.llGoToPage = llGoToPage;
        this.llShareDocument = llShareDocument;
        this.llSnapScreen = llSnapScreen;
        this.lnBottomBar = lnBottomBar;
    }
}
