/*
 * Keeps a dialog's two text buttons, exit icon and image as public final fields, set once by the
 * constructor in argument order. The base class receives the binding component and root and tracks
 * no observable fields.
 */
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
public abstract class DialogViewImgBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDialogCancelDelete;
    @NonNull
    public final TextView btnDialogOkDelete;
    @NonNull
    public final ImageView icExit;
    @NonNull
    public final ImageView viewImgDialog;

    /**
     * Arguments are positional, so swapping the two TextViews or the two ImageViews still
     * compiles.
     */
    public DialogViewImgBaseBinding(Object bindingComponent, View root, TextView btnDialogCancelDelete, TextView btnDialogOkDelete, ImageView icExit, ImageView viewImgDialog) {
        super(bindingComponent, root, 0);
        this.btnDialogCancelDelete = btnDialogCancelDelete;
        this.btnDialogOkDelete = btnDialogOkDelete;
        this.icExit = icExit;
        this.viewImgDialog = viewImgDialog;
    }
}
