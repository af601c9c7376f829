/*
 * Closes the reader screen when invoked, usable as a no-argument callback.
 */
package app.reader

import com.calsanor.all.document.ui.activities.document.PdfReaderActivity

class FinishActivityAction(
    private val activity: PdfReaderActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
