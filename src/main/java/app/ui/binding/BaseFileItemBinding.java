package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Seven file-row views. The argument order here (icon, favorite, more, root, name, size, time) is
 * not the subclass's slot order, so match each cast by field.
 */
public abstract class BaseFileItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView timeText;

    public BaseFileItemBinding(Object bindingComponent, View root, ImageView iconImage, ImageView favoriteImage, ImageView moreImage, RelativeLayout rootLayout, TextView nameText, TextView sizeText, TextView timeText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.favoriteImage = favoriteImage;
        this.moreImage = moreImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.timeText = timeText;
    }
}
