package app.reader

import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R

class PdfGotoPageHandler(
    private val activity: PdfReaderActivity
) : (Int) -> Unit {

    /**
     * Jumps to a 1-based page number. Numbers outside 1..pageCount show an error message instead.
     */
    override fun invoke(pageNumber: Int) {
        BaseActivityViewDocument.logEvent(activity, LogEvents.ACT_DOC_GOTO_PAGE_DONE)
        val binding = activity.binding
        // With 10 pages, input 10 jumps to index 9 and 11 shows the error.
        if (pageNumber in 1..binding.pdfView.pageCount) {
            // Pages are shown 1-based but the viewer counts from 0
            binding.pdfView.jumpTo(pageNumber - 1)
        } else {
            coroutines.AppUtils.showToast(activity.resources.getString(R.string.input_page_error))
        }
    }
}
