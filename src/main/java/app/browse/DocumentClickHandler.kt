/*
 * Turns a tap on a document into an interstitial followed by a reader. PDFs go to
 * OpenPdfReaderCallback and every other type to OpenDocumentReaderCallback, each after a 5000 ms
 * timeout is set on the fragment.
 */
package app.browse

import android.net.Uri
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.ETypeDocument

class DocumentClickHandler(private val fragment: AllDocumentFragment) : (Document) -> Unit {
    override fun invoke(document: Document) {
        // A detached fragment ignores the tap.
        val activity = fragment.activity ?: return
        // filePath is parsed as given.
        val uri = Uri.parse(document.filePath)
        when (document.type) {
            ETypeDocument.PDF -> {
                fragment.setTimeout(5000L)
                fragment.showInterstitial(
                    OpenPdfReaderCallback(fragment, activity, uri, document)
                )
            }

            else -> {
                fragment.setTimeout(5000L)
                fragment.showInterstitial(
                    OpenDocumentReaderCallback(fragment, activity, uri, document)
                )
            }
        }
    }
}
