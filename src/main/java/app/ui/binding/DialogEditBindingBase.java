/*
 * Base binding for the edit dialog that exposes the title, content text, input EditText and both
 * buttons as final public fields. It declares no observable local fields, so subclasses only need
 * to supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView btnDialogCancel;
    @NonNull
    public final TextView btnDialogOk;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView tvContentDialog;
    @NonNull
    public final TextView tvTitleDialog;



    /**
     * Arguments are positional, in the order btnDialogCancel, btnDialogOk, inputEdit, tvContentDialog,
     * tvTitleDialog.
     */
    public DialogEditBindingBase(Object o, View view, TextView textView, TextView textView2,
                                 EditText editText, TextView textView3, TextView textView4) {
        // The 0 is ViewDataBinding's local field count; no observable objects are tracked for this
        // layout.
        super(o, view, 0);

        this.btnDialogCancel = textView;
        this.btnDialogOk = textView2;
        this.inputEdit = editText;
        this.tvContentDialog = textView3;
        this.tvTitleDialog = textView4;


    }


}
