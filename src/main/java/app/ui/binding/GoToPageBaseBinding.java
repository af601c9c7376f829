/*
 * Holds the go-to-page dialog's cancel and OK buttons and its page number input as final fields,
 * set once by a subclass from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class GoToPageBaseBinding extends ViewDataBinding {
    public final TextView btnDialogCancelPage;
    public final TextView btnDialogOkPage;
    public final TextInputEditText edtNumberPage;

    public GoToPageBaseBinding(Object bindingComponent, View root, TextView btnDialogCancelPage, TextView btnDialogOkPage, TextInputEditText edtNumberPage) {
        // The 0 local field count means nothing is observed.
        super(bindingComponent, root, 0);
        this.btnDialogCancelPage = btnDialogCancelPage;
        this.btnDialogOkPage = btnDialogOkPage;
        this.edtNumberPage = edtNumberPage;
    }
}
