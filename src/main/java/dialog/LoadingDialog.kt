/*
 * Inflates dialog_loading as soon as it is constructed and turns off cancelling, so back and
 * outside taps leave it up until code dismisses it.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import com.calsanor.ms.office.document.R

/** A small "loading" dialog that the user can't dismiss, shown while an ad or consent step runs. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
    }
}
