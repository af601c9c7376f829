/*
 * When the dialog reports a switch URL, opens that URL, or opens the app's store listing if the
 * URL is blank.
 */
package app.documents

import android.app.Activity
import app.ui.AppUtils
import dialogs.UrlDialog

class UrlSwitchListener(val activity: Activity) : UrlDialog.UrlDialogListener() {

    override fun onUrlSwitch(urlSwitch: String) {
        if (AppUtils.isBlank(urlSwitch)) {
            AppUtils.openStoreListing(activity, "com.calsanor.ms.office.document")
        } else {
            AppUtils.openUrl(activity, urlSwitch)
        }
    }
}
