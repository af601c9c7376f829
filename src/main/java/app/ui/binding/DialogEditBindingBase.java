package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the edit dialog's views as final fields, each set once in the constructor.
 */
public abstract class DialogEditBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;



    /**
     * Arguments are positional, in the order titleText, contentText, inputEdit, cancelButton,
     * okButton.
     */
    public DialogEditBindingBase(Object o, View view, TextView textView, TextView textView2,
                                 EditText editText, TextView textView3, TextView textView4) {
        super(o, view, 0);

        this.titleText = textView;
        this.contentText = textView2;
        this.inputEdit = editText;
        this.cancelButton = textView3;
        this.okButton = textView4;


    }


}
