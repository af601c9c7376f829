/*
 * Holds four views of a permissions dialog as public final fields. Each is assigned once by the
 * constructor from arguments a subclass supplies, and the ViewDataBinding base receives the
 * binding component and root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgGrand;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    /**
     * Takes the root, the image, then the left and right texts. The two TextViews share a type, so
     * swapping them compiles but binds each to the other's view.
     */
    public DialogPermissionsBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        // The 0 means no local observable fields, so this binding registers nothing to watch for
        // data changes.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.imgGrand = imageView;
        this.tvLeft = textView;
        this.tvRight = textView2;
    }
}
