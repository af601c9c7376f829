/*
 * Abstract binding that keeps a single LinearLayout reference, supplied by a subclass, and
 * declares no observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public BaseLinearLayoutBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
