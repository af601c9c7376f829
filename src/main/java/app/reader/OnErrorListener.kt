/*
 * Handles PDF open failures. An InvalidPasswordException goes to the activity's single password
 * dialog, and every other error closes the reader. The dialog is kept in activity.passwordDialog,
 * so later wrong passwords reuse it; OnLoadCompleteListener dismisses it and clears the reference
 * once the file opens.
 */
package app.reader

import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import ui.dialog.PasswordDialog

/**
 * The PDF could not be opened. A locked one asks for its password (and says so when the last one
 * was wrong); any other failure shows txt_show_error and closes the reader.
 */
class OnErrorListener(
    private val activity: PdfReaderActivity
) : com.github.barteksc.pdfviewer.listener.OnErrorListener {

    override fun onError(t: Throwable?) {
        if (t is InvalidPasswordException) {
            val dialog = activity.passwordDialog
            // Only a failure after the first one finds a dialog already there, so this branch
            // means a password was entered and rejected.
            if (dialog != null) {
                dialog.showWrongPassword()
            } else {
                // show() runs before the dialog is stored in passwordDialog; FinishActivityAction
                // is given to the dialog as its closing action.
                activity.passwordDialog =
                    PasswordDialog(activity, PdfPasswordListener(activity), FinishActivityAction(activity))
                        .also { it.show() }
            }
        } else {
            coroutines.AppUtils.showToast(activity.getString(R.string.txt_show_error))
            // A null throwable also takes this path and closes the reader.
            activity.finish()
        }
    }
}
