package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Two text views and two images for a dialog; subclasses choose which layout views fill each
 * field.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView icExit;
    @NonNull
    public final ImageView viewImgDialog;

    public BaseDialogBinding(Object bindingComponent, View root, TextView titleText, TextView messageText, ImageView icExit, ImageView viewImgDialog) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.icExit = icExit;
        this.viewImgDialog = viewImgDialog;
    }
}
