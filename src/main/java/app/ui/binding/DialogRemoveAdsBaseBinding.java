/*
 * Stores one text view and two image views as public final fields, assigned once in the
 * constructor. The base class gets the binding component and root and tracks no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One TextView and two ImageViews; each subclass decides which layout views fill primaryText,
 * leftIcon and rightIcon.
 */
public abstract class DialogRemoveAdsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    public DialogRemoveAdsBaseBinding(Object bindingComponent, View root, TextView primaryText, ImageView leftIcon, ImageView rightIcon) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.primaryText = primaryText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
