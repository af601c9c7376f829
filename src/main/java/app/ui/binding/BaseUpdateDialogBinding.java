/*
 * Holds the seven views of the update dialog layout as public final fields, so callers reach each
 * view directly instead of looking it up by id. A subclass finds the views and passes them in
 * through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUpdateDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final ImageView boosterImage;
    @NonNull
    public final LinearLayout updateLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView txtLater;
    @NonNull
    public final TextView txtTitle;

    public BaseUpdateDialogBinding(Object bindingComponent, View view, ConstraintLayout clBackground, FrameLayout flIon, ImageView imgBooster, LinearLayout lnUpdate, EditText txtContent, TextView txtLater, TextView txtTitle) {
        // The 0 tells ViewDataBinding that this binding observes no local fields. Each argument is
        // then stored in its field, with flIon kept as iconFrame and txtContent as contentEdit.
        super(bindingComponent, view, 0);
        this.backgroundLayout = clBackground;
        this.iconFrame = flIon;
        this.boosterImage = imgBooster;
        this.updateLayout = lnUpdate;
        this.contentEdit = txtContent;
        this.txtLater = txtLater;
        this.txtTitle = txtTitle;
    }
}
