/*
 * Document action that ignores its document and serves as an empty click handler.
 */
package app.browse

import com.calsanor.all.document.models.Document

object NoOpDocumentAction : Function1<Document, Unit> {
    override fun invoke(document: Document) {}
}
