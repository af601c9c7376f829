/*
 * Runs once the PDF viewer has finished loading; nbPages is not read. Any type other than 1 turns
 * printing back on.
 */
package app.reader

import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

/**
 * The PDF is open. type 1 means it was opened with a password: the password dialog closes and
 * printing is turned off, since the print framework gets the file still locked.
 */
class OnLoadCompleteListener(
    private val activity: PdfReaderActivity,
    private val type: Int
) : com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {

    override fun loadComplete(nbPages: Int) {
        activity.viewModel.isPrintDisabled = type == 1
        activity.passwordDialog?.dismiss()
        // Clearing the reference makes a later InvalidPasswordException build a new dialog.
        activity.passwordDialog = null
    }
}
