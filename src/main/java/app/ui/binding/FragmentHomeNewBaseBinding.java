/*
 * Holds direct references to the views of the home document list screen, so callers can reach them
 * without lookups. A subclass resolves each view from the inflated layout and passes all of them
 * to the single constructor, which stores them in final fields. Nothing here reads or changes a
 * view: the class only fixes the set of fields and the order in which views arrive.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds 22 views of the document list screen, each final and set once in the constructor. Five
 * RelativeLayout rows (file manager, download, recent, favorite, screenshot) each pair with an
 * icon and a next-arrow ImageView.
 */
public abstract class FragmentHomeNewBaseBinding extends ViewDataBinding {
    /**
     * Each row field shares a name stem with its icon and arrow, for example btnDownloadLayout
     * with imgDownload and imgNextDownload. The stems are not always spelled alike:
     * btnScreenShootLayout and imgScreenShoot pair with imgNextScreenShot.
     */
    @NonNull
    public final RelativeLayout btnDownloadLayout;
    @NonNull
    public final RelativeLayout btnFavoriteLayout;
    @NonNull
    public final RelativeLayout btnFileManagerLayout;
    @NonNull
    public final RelativeLayout btnRecentLayout;
    @NonNull
    public final RelativeLayout btnScreenShootLayout;
    @NonNull
    public final ImageView imgDownload;
    @NonNull
    public final ImageView imgFavorite;
    @NonNull
    public final ImageView imgFileManager;
    @NonNull
    public final ImageView imgHomeAds;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final ImageView imgNextDownload;
    @NonNull
    public final ImageView imgNextFavorite;
    @NonNull
    public final ImageView imgNextFileManager;
    @NonNull
    public final ImageView imgNextRecent;
    @NonNull
    public final ImageView imgNextScreenShot;
    @NonNull
    public final ImageView imgRecent;
    @NonNull
    public final ImageView imgScreenShoot;
    @NonNull
    public final LinearLayout lnAds;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView documentList;
    /**
     * In the subclass this is the container that hosts the included ads placeholder layout, so
     * this view is also the parent of a nested binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final TextView loadingText;

    /**
     * Parameter order is fixed because subclasses pass views by position. Reordering parameters of
     * the same type would silently swap views. Several names change when stored: rcvDocument
     * becomes documentList and txtLoading becomes loadingText.
     */
    public FragmentHomeNewBaseBinding(Object bindingComponent, View view, RelativeLayout btnDownload, RelativeLayout btnFavorite, RelativeLayout btnFileManager, RelativeLayout btnRecent, RelativeLayout btnScreenShoot, ImageView imgDownload, ImageView imgFavorite, ImageView imgFileManager, ImageView imgHomeAds, ImageView imgLoading, ImageView imgNextDownload, ImageView imgNextFavorite, ImageView imgNextFileManager, ImageView imgNextRecent, ImageView imgNextScreenShot, ImageView imgRecent, ImageView imgScreenShoot, LinearLayout lnAds, ProgressBar progressBar, RecyclerView rcvDocument, ShimmerFrameLayout shimmerAds, TextView txtLoading) {
        // The 0 is the local field count passed to ViewDataBinding, meaning this binding observes
        // no fields.
        super(bindingComponent, view, 0);
        // Each btnX parameter is stored as btnXLayout.
        this.btnDownloadLayout = btnDownload;
        this.btnFavoriteLayout = btnFavorite;
        this.btnFileManagerLayout = btnFileManager;
        this.btnRecentLayout = btnRecent;
        this.btnScreenShootLayout = btnScreenShoot;
        this.imgDownload = imgDownload;
        this.imgFavorite = imgFavorite;
        this.imgFileManager = imgFileManager;
        this.imgHomeAds = imgHomeAds;
        this.imgLoading = imgLoading;
        this.imgNextDownload = imgNextDownload;
        this.imgNextFavorite = imgNextFavorite;
        this.imgNextFileManager = imgNextFileManager;
        this.imgNextRecent = imgNextRecent;
        this.imgNextScreenShot = imgNextScreenShot;
        this.imgRecent = imgRecent;
        this.imgScreenShoot = imgScreenShoot;
        this.lnAds = lnAds;
        this.progressBar = progressBar;
        // The RecyclerView still arrives in the rcvDocument position, second to last, so
        // subclasses must keep passing it there.
        this.documentList = rcvDocument;
        this.shimmerAds = shimmerAds;
        this.loadingText = txtLoading;
    }
}
