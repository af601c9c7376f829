/*
 * Abstract data-binding base that holds the main screen's views: a BottomNavigationView, a root
 * ConstraintLayout, three FrameLayouts and the toolbar as a nested LayoutToolbarBinding. The
 * constructor only stores what it is given and passes 0 observed local fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.ViewDataBinding;

public abstract class MainBaseBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigationView;
    public final ConstraintLayout rlRootLayout;
    public final FrameLayout flRoot;
    public final FrameLayout flRootFull;
    public final FrameLayout flRootFullDocument;
    /**
     * A plain view binding, not a data binding, so it has no pending bindings of its own to run.
     */
    public final LayoutToolbarBinding layoutToolbar;

    public MainBaseBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigationView, ConstraintLayout rlRootLayout, FrameLayout flRoot, FrameLayout flRootFull, FrameLayout flRootFullDocument, LayoutToolbarBinding layoutToolbar) {
        super(bindingComponent, root, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.rlRootLayout = rlRootLayout;
        this.flRoot = flRoot;
        this.flRootFull = flRootFull;
        this.flRootFullDocument = flRootFullDocument;
        this.layoutToolbar = layoutToolbar;
    }
}
