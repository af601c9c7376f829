/*
 * Holds views of a toolbar layout that have already been found: its root, five ImageViews and a
 * title TextView. Nothing here inflates or looks up views; the caller passes every reference to
 * the constructor, and getRoot() returns the root it was given. MainActivity reaches these fields
 * through mBinding.layoutToolbar to set click listeners, the title and which icons are visible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the plain layout_toolbar include of activity_main. */
public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imgBackToolbar;
    @NonNull
    public final ImageView imgBannerToolbar;
    @NonNull
    public final ImageView imgRemoveAds;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ImageView imgSort;
    @NonNull
    public final TextView txtTitleToolbar;

    public LayoutToolbarBinding(@NonNull View rootView, @NonNull ImageView imgBackToolbar,
            @NonNull ImageView imgBannerToolbar, @NonNull ImageView imgRemoveAds,
            @NonNull ImageView imgSearch, @NonNull ImageView imgSort, @NonNull TextView txtTitleToolbar) {
        this.rootView = rootView;
        this.imgBackToolbar = imgBackToolbar;
        this.imgBannerToolbar = imgBannerToolbar;
        this.imgRemoveAds = imgRemoveAds;
        this.imgSearch = imgSearch;
        this.imgSort = imgSort;
        this.txtTitleToolbar = txtTitleToolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Required by ViewBinding; returns the same view that was passed in as rootView.
        return rootView;
    }
}
