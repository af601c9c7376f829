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
    public final LinearLayout llBack;
    public final LinearLayout llCrop;
    public final LinearLayout llEraser;
    public final LinearLayout llPencil;
    public final LinearLayout llSave;
    public final ConstraintLayout rootLayout;

    public BaseImageEditToolbarBinding(Object bindingComponent, View root, ImageView ivBack, ImageView ivCrop, ImageView ivEraser, ImageView ivPencil, LinearLayout llBack, LinearLayout llCrop, LinearLayout llEraser, LinearLayout llPencil, LinearLayout llSave, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivCrop = ivCrop;
        this.ivEraser = ivEraser;
        this.ivPencil = ivPencil;
        this.llBack = llBack;
        this.llCrop = llCrop;
        this.llEraser = llEraser;
        this.llPencil = llPencil;
        this.llSave = llSave;
        this.rootLayout = rootLayout;
    }
}
