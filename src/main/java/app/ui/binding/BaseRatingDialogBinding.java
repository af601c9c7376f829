/*
 * Holds the rating dialog's close, love, sad and smile images and its submit text for a concrete
 * binding. The constructor stores them once, and with 0 observed fields it tracks nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRatingDialogBinding extends ViewDataBinding {
    public final ImageView imgClose;
    public final ImageView imgLove;
    public final ImageView imgSad;
    public final ImageView imgSmile;
    public final TextView txtSubmit;

    public BaseRatingDialogBinding(Object bindingComponent, View root, ImageView imgClose, ImageView imgLove, ImageView imgSad, ImageView imgSmile, TextView txtSubmit) {
        super(bindingComponent, root, 0);
        this.imgClose = imgClose;
        this.imgLove = imgLove;
        this.imgSad = imgSad;
        this.imgSmile = imgSmile;
        this.txtSubmit = txtSubmit;
    }
}
