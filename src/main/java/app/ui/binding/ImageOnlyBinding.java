/*
 * Abstract binding that exposes a single image view, ivTip, and registers no observable local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTip;

    public ImageOnlyBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.ivTip = imageView;
    }
}
