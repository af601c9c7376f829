package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the delete dialog's two buttons as final fields, each set once in the constructor.
 */
public abstract class DialogDeleteBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView deleteOkButton;
    @NonNull
    public final TextView deleteCancelButton;

    /**
     * Positional: the first TextView becomes deleteOkButton and the second becomes
     * deleteCancelButton.
     */
    public DialogDeleteBindingBase(Object o, View view, TextView textView, TextView textView2) {
        super(o, view, 0);

        deleteOkButton = textView;
        deleteCancelButton = textView2;


    }


}
