/*
 * OK clears the error line and hands the typed text to onPassword. Cancel closes the dialog and
 * then runs onCancel. A rejected password is shown through showWrongPassword.
 */
package ui.dialog

import android.app.Activity
import android.view.View
import app.billing.BindingDialog
import app.ui.binding.PasswordDialogBinding
import com.calsanor.ms.office.document.R

/** Asks for a locked PDF's password: OK hands it on, cancel (or back) gives up on the document. */
class PasswordDialog(
    activity: Activity,
    private val onPassword: (String) -> Unit,
    private val onCancel: () -> Unit
) : BindingDialog<PasswordDialogBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_input_password

    override fun initViews() {
        // Not cancelable, so Cancel is the only button here that closes the dialog.
        setCancelable(false)
        mBinding.btnOk.setOnClickListener {
            // OK does not dismiss. The dialog stays open, so the handler must close it on success
            // or call showWrongPassword.
            mBinding.txtWrongPass.visibility = View.GONE
            // An empty field is passed as an empty string, never null.
            onPassword(mBinding.edtPass.text?.toString() ?: "")
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
            onCancel()
        }
    }

    /** The entered password did not open the document. */
    fun showWrongPassword() {
        mBinding.txtWrongPass.visibility = View.VISIBLE
    }
}
