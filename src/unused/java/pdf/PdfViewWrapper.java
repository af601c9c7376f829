/*
 * Implements PdfListener around a PDFView given at construction, with no methods of its own.
 */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewWrapper implements PdfListener {
    public PDFView pdfView;

    public PdfViewWrapper(final PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
