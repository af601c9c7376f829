/*
 * Base binding for the image viewer that holds its seven views as final public fields, assigned
 * once from constructor arguments. Two ImageViews come first, so the two icons can only be told
 * apart by their position. It tracks no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageViewerBindingBase extends ViewDataBinding {


    @NonNull
    public final ImageView ivBackScreenshot;
    @NonNull
    public final ImageView ivDeleteScreenshot;
    /**
     * Receives the fifth constructor argument; in ImageViewerBinding that is the lnAds view, array
     * slot 7.
     */
    @NonNull
    public final LinearLayout adsLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final RecyclerView imageList;
    /**
     * SubsamplingScaleImageView, from the subsampling-scale-image-view library, shows a single
     * image that can be zoomed.
     */
    @NonNull
    public final SubsamplingScaleImageView scaleImage;
    @NonNull
    public final ViewPager imagePager;


    /**
     * Arguments are taken by position. The first ImageView becomes ivBackScreenshot and the second
     * becomes ivDeleteScreenshot, so a subclass must pass them in this exact order.
     */
    public ImageViewerBindingBase(Object o, View view, ImageView appCompatImageView,
                                  ImageView appCompatImageView2, LinearLayout adsLayout, RelativeLayout toolbarLayout,
                                  RecyclerView recyclerView, SubsamplingScaleImageView scaleImage, ViewPager imagePager) {
        // The 0 is the observable local field count passed to ViewDataBinding; this layout
        // observes nothing.
        super(o, view, 0);

        this.ivBackScreenshot = appCompatImageView;
        this.ivDeleteScreenshot = appCompatImageView2;
        this.adsLayout = adsLayout;
        this.toolbarLayout = toolbarLayout;
        this.imageList = recyclerView;
        this.scaleImage = scaleImage;
        this.imagePager = imagePager;


    }


}
