/*
 * Abstract binding that holds one icon ImageView and one name TextView for a layout whose views a
 * subclass locates and passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;

    /**
     * The 0 passed to ViewDataBinding declares no observable fields, so no data change triggers a
     * rebind.
     */
    public BaseIconTextBinding(Object bindingComponent, View root, ImageView iconImage, TextView nameText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
