/*
 * Holds the password dialog's views (two button TextViews, the password input, the lock icon and
 * the wrong-password text) as final fields assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordDialogBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextInputEditText edtPass;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView txtWrongPass;

  public PasswordDialogBaseBinding(Object _bindingComponent, View _root,
      TextView btnCancel, TextView btnOk, TextInputEditText edtPass, ImageView imgLock,
      TextView txtWrongPass) {
    // Passing 0 declares no observable local fields, so no field is tracked for change callbacks.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtPass = edtPass;
    this.imgLock = imgLock;
    this.txtWrongPass = txtWrongPass;
  }
}
