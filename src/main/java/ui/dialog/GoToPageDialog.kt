/*
 * Both buttons close the dialog. Only OK calls onPage, after parsing the typed text as a whole
 * number.
 */
package ui.dialog

import android.app.Activity
import app.billing.BindingDialog
import app.ui.binding.GoToPageDialogBinding
import com.calsanor.ms.office.document.R

/** Reads a page number (from 1) and hands it to onPage; the handler checks it against the document. */
class GoToPageDialog(
    activity: Activity,
    private val onPage: (Int) -> Unit
) : BindingDialog<GoToPageDialogBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_go_to_page

    override fun initViews() {
        mBinding.btnDialogOkPage.setOnClickListener {
            // Text that is not a whole number, such as "" or "abc", gives null here.
            val page = mBinding.edtNumberPage.text?.toString()?.toIntOrNull()
            // Dismissed before onPage runs, so the handler runs with the dialog already closed.
            // Unreadable input reaches onPage as 0.
            dismiss()
            onPage(page ?: 0)
        }
        mBinding.btnDialogCancelPage.setOnClickListener { dismiss() }
    }
}
