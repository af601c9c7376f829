/*
 * Shows an image loaded from url in a dialog with OK, cancel and close controls. initViews loads
 * the image and sends presses on all three controls to this dialog's onClick. It then sizes the
 * image and close icon according to fullSize. onClick tells DialogActionListener about confirm or
 * cancel before dismissing.
 */
package ui.dialog

import android.app.Activity
import android.view.View
import com.calsanor.ms.office.document.R
import app.billing.BindingDialog
import app.ui.binding.DialogViewImgBaseBinding
import listener.OnViewClickListener
import app.ui.AppUtils

class ImageDialog(var activity: Activity,
                  var url: String,
                  var onClick: ImageDialog.DialogActionListener,
                  var fullSize: Boolean) :
    BindingDialog<DialogViewImgBaseBinding>(
        activity
    ), OnViewClickListener {

    override fun getLayoutId(): Int {
        return R.layout.dialog_view_img
    }

    override fun initViews() {
        // Back press cannot close it either; it closes only through the OK or cancel button or
        // icExit.
        setCancelable(false) // Prevent dismiss on outside touch
        AppUtils.loadImageInto(activity, mBinding.viewImgDialog, url)
        AppUtils.setPressFeedback(mBinding.btnDialogOkDelete, this)
        AppUtils.setPressFeedback(mBinding.btnDialogCancelDelete, this)
        AppUtils.setPressFeedback(mBinding.icExit, this)
        // Both branches pass the same sizes, 300x400 for the image and 64x64 for the icon. They
        // differ only in the final flag and in which view is scaled first.
        if (fullSize) {
            scaleImage(mBinding.viewImgDialog, 300, 400, true)
            scaleImage(mBinding.icExit, 64, 64, true)
        } else {
            scaleImage(mBinding.icExit, 64, 64, false)
            scaleImage(mBinding.viewImgDialog, 300, 400, false)
        }
    }

    /**
     * Views other than the three registered controls are ignored. icExit dismisses without calling
     * either listener method.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.btnDialogOkDelete) {
            onClick.onConfirm()
            dismiss()
        } else if (v == mBinding.btnDialogCancelDelete) {
            onClick.onCancel()
            dismiss()
        } else if (v == mBinding.icExit) {
            dismiss()
        }
    }


    /**
     * Supplied by the caller and called at most once per dialog, since each button call is
     * followed by dismiss.
     */
    interface DialogActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
