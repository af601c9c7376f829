/*
 * Reloads the document into the PDF view with a user-entered password, attaching load, error,
 * page-error and tap listeners and fitting pages to the view width.
 */
package app.reader

import app.listeners.OnPageErrorListener
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.github.barteksc.pdfviewer.util.FitPolicy

class PdfPasswordListener(
    private val activity: PdfReaderActivity
) : (String) -> Unit {

    override fun invoke(pass: String) {
        activity.binding.pdfView.fromUri(activity.documentUri)
            .password(pass)
            .onLoad(OnLoadCompleteListener(activity, 1))
            .onError(OnErrorListener(activity))
            .pageFitPolicy(FitPolicy.WIDTH)
            .onPageError(OnPageErrorListener(activity))
            .onTap(activity)
            .load()
    }
}
