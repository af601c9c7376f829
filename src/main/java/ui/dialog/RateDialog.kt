/*
 * Each face tap records that face as the choice, marks it alone as selected and enables submit.
 * Submit stores IS_SUBMIT_RATE as true. It then either opens the app's own store listing or shows
 * a thank-you toast, and closes. Closing with the X stores nothing.
 */
package ui.dialog

import android.content.Context
import android.view.View
import app.billing.BindingDialog
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.BaseRatingDialogBinding
import com.calsanor.ms.office.document.R
import coroutines.AppUtils as Toasts

/**
 * Asks the user to rate the app: sad, smile or love, then submit. Love goes on to the store listing;
 * either way the rating counts as submitted, so later taps open the store listing directly.
 */
class RateDialog(context: Context) : BindingDialog<BaseRatingDialogBinding>(context) {
    /**
     * The face tapped last. It is null until one is chosen, and submit stays disabled until then.
     */
    private var chosen: View? = null

    override fun getLayoutId(): Int = R.layout.dialog_rate

    override fun initViews() {
        mBinding.imgClose.setOnClickListener { dismiss() }
        for (face in listOf(mBinding.imgSad, mBinding.imgSmile, mBinding.imgLove)) {
            face.setOnClickListener { choose(face) }
        }
        // Only choose enables submit, so submit can't run with no face chosen.
        mBinding.txtSubmit.isEnabled = false
        mBinding.txtSubmit.setOnClickListener {
            PrefsUtils.putBoolean("IS_SUBMIT_RATE", true)
            // A reference comparison with the love view. Sad or smile get the rate_thanks toast
            // instead.
            if (chosen == mBinding.imgLove) {
                AppUtils.openStoreListing(mContext, mContext.packageName)
            } else {
                Toasts.showToastRes(R.string.rate_thanks)
            }
            dismiss()
        }
    }

    private fun choose(face: View) {
        chosen = face
        // Only the tapped face stays selected: tapping smile after sad clears sad.
        for (other in listOf(mBinding.imgSad, mBinding.imgSmile, mBinding.imgLove)) other.isSelected = other == face
        mBinding.txtSubmit.isEnabled = true
    }
}
