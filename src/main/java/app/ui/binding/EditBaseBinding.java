/*
 * Abstract binding for the image-edit screen that holds its root, seek bar row, crop and paint
 * views, ad container and two nested bindings for the color navigation bar and the toolbar. A
 * concrete subclass maps the inflated views and hands them to the constructor, which only stores
 * them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsanor.all.document.ui.customs.CustomPaintView;
import com.libs.crop.CropImageView;

public abstract class EditBaseBinding extends ViewDataBinding {
    @NonNull
    public final NavigationEditBinding navigationEditBinding;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clSeekBar;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final CustomPaintView customPaintView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout lnAds;

    @NonNull
    public final ImageView scaleImage;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final BaseImageEditToolbarBinding toolbarEditBinding;

    @NonNull
    public final TextView tvValueSeekBar;

    /**
     * Parameter order differs from field order: the navigation binding comes first and the toolbar
     * binding eleventh, so a subclass must pass its views in exactly this sequence.
     */
    public EditBaseBinding(Object obj, View view, NavigationEditBinding navigationEditBinding, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CropImageView cropImageView, CustomPaintView customPaintView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, SeekBar seekBar, BaseImageEditToolbarBinding toolbarEditBinding, TextView textView) {
        // Reserves two local field slots in ViewDataBinding for this binding.
        super(obj, view, 2);
        this.toolbarEditBinding = toolbarEditBinding;
        this.navigationEditBinding = navigationEditBinding;
        this.rootLayout = constraintLayout;
        this.clSeekBar = constraintLayout2;
        this.cropImageView = cropImageView;
        this.customPaintView = customPaintView;
        this.llContent = linearLayout;
        this.lnAds = linearLayout2;
        this.scaleImage = imageView;
        this.seekBar = seekBar;
        this.tvValueSeekBar = textView;
    }
}
