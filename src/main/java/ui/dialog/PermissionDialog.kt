/*
 * Both buttons close the dialog. Only the left one also runs onCancel, after the dismiss.
 */
package ui.dialog

import android.app.Activity
import app.billing.BindingDialog
import app.ui.binding.DialogPermissionsBaseBinding
import com.calsanor.ms.office.document.R

/** Tells that file access is needed: the right button closes it, the left one runs onCancel. */
class PermissionDialog(activity: Activity, private val onCancel: () -> Unit) : BindingDialog<DialogPermissionsBaseBinding>(activity) {
    override fun getLayoutId(): Int = R.layout.dialog_permissions

    override fun initViews() {
        mBinding.tvRight.setOnClickListener { dismiss() }
        mBinding.tvLeft.setOnClickListener {
            dismiss()
            onCancel()
        }
    }
}
