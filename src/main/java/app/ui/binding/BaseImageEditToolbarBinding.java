/*
 * Holds the image-edit toolbar's views for a concrete binding to fill: an icon and a button each
 * for back, crop, eraser and pencil, plus a done button and the root layout. The constructor only
 * stores the views it is given, each once into a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageEditToolbarBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivCrop;
    public final ImageView ivEraser;
    public final ImageView ivPencil;
    public final LinearLayout btnBack;
    public final LinearLayout btnCrop;
    public final LinearLayout btnEraser;
    public final LinearLayout btnPencil;
    public final LinearLayout btnDone;
    public final ConstraintLayout rootLayout;

    /**
     * The views are taken in field order. Since the fields are final, a subclass that passes them
     * in another order would leave them swapped for the life of the binding.
     */
    public BaseImageEditToolbarBinding(Object bindingComponent, View root, ImageView ivBack, ImageView ivCrop, ImageView ivEraser, ImageView ivPencil, LinearLayout btnBack, LinearLayout btnCrop, LinearLayout btnEraser, LinearLayout btnPencil, LinearLayout btnDone, ConstraintLayout rootLayout) {
        // The 0 is the count of observed local fields, so nothing here triggers a rebind.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivCrop = ivCrop;
        this.ivEraser = ivEraser;
        this.ivPencil = ivPencil;
        this.btnBack = btnBack;
        this.btnCrop = btnCrop;
        this.btnEraser = btnEraser;
        this.btnPencil = btnPencil;
        this.btnDone = btnDone;
        this.rootLayout = rootLayout;
    }
}
