/*
 * Abstract data-binding holder for a file row. It keeps final references to three image views, the
 * row's RelativeLayout and three text views. A subclass constructor locates all of these and hands
 * them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFileItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgFavorite;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView timeText;

    /**
     * Stores each view as given. The trailing 0 tells ViewDataBinding there are no observable
     * fields to watch, which matches subclasses whose onFieldChange returns false.
     */
    public BaseFileItemBinding(Object bindingComponent, View root, ImageView imgFavorite, ImageView imgIcon, ImageView imgMore, RelativeLayout rootLayout, TextView nameText, TextView sizeText, TextView timeText) {
        super(bindingComponent, root, 0);
        this.imgFavorite = imgFavorite;
        this.imgIcon = imgIcon;
        this.imgMore = imgMore;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.timeText = timeText;
    }
}
