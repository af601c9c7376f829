/*
 * Base binding for the delete dialog that holds its two button TextViews as final public fields,
 * set once in the constructor. The 0 passed to ViewDataBinding is the count of observable local
 * fields, and there are none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView btnDialogCancelDelete;
    @NonNull
    public final TextView btnDialogOkDelete;

    /**
     * Positional: the first TextView becomes btnDialogCancelDelete and the second becomes
     * btnDialogOkDelete.
     */
    public DialogDeleteBindingBase(Object o, View view, TextView textView, TextView textView2) {
        super(o, view, 0);

        btnDialogCancelDelete = textView;
        btnDialogOkDelete = textView2;


    }


}
