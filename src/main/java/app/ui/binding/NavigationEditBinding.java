/*
 * Abstract binding for the color selection bar: a color seek bar, six color rows each with a
 * layout and an image, and the root constraint layout. Subclasses such as ColorPickerBinding pick
 * these views out of the mapped array and pass them in, and EditBaseBinding holds an instance as a
 * nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.colorseekbar.ColorSeekBar;

public abstract class NavigationEditBinding extends ViewDataBinding {
    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final ImageView ivBlack;

    @NonNull
    public final ImageView ivBlue;

    @NonNull
    public final ImageView ivCustom;

    @NonNull
    public final ImageView ivGreen;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final ImageView ivYellow;

    @NonNull
    public final LinearLayout llColorBlack;

    @NonNull
    public final LinearLayout llColorBlue;

    @NonNull
    public final LinearLayout llColorCustom;

    @NonNull
    public final LinearLayout llColorGreen;

    @NonNull
    public final LinearLayout llColorRed;

    @NonNull
    public final LinearLayout llColorYellow;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Expects six images then six layouts, each group in the order black, blue, custom, green,
     * red, yellow, with the root last; swapping two arguments of the same type compiles but binds
     * the wrong view.
     */
    public NavigationEditBinding(Object obj, View view, ColorSeekBar colorSeekBar, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ConstraintLayout constraintLayout) {
        // Registers no observable local fields.
        super(obj, view, 0);
        this.colorSeekBar = colorSeekBar;
        this.ivBlack = imageView;
        this.ivBlue = imageView2;
        this.ivCustom = imageView3;
        this.ivGreen = imageView4;
        this.ivRed = imageView5;
        this.ivYellow = imageView6;
        this.llColorBlack = linearLayout;
        this.llColorBlue = linearLayout2;
        this.llColorCustom = linearLayout3;
        this.llColorGreen = linearLayout4;
        this.llColorRed = linearLayout5;
        this.llColorYellow = linearLayout6;
        this.rootLayout = constraintLayout;
    }
}
