/*
 * Gives the delete-file dialog's binding its two button fields, each set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteFileBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView okButton;

    /**
     * Argument order matters: the first TextView becomes cancelButton, and the second (deleteText)
     * becomes okButton.
     */
    public DialogDeleteFileBaseBinding(Object bindingComponent, View root, TextView cancel, TextView deleteText) {
        // The 0 is the count of observed local fields, so nothing here triggers a rebind.
        super(bindingComponent, root, 0);
        this.cancelButton = cancel;
        this.okButton = deleteText;
    }
}
