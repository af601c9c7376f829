/*
 * Moves a Word view to the page number the user typed, after logging the go-to-page event. The
 * view must be a Word view, since it is cast on every call. Numbers outside the range, including 0
 * and negatives, only show input_page_error.
 */
package app.reader

import android.view.View
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import com.wxiwei.office.wp.control.Word
import coroutines.AppUtils

class WordGotoPageHandler(private val activity: DocumentReaderActivity, private val view: View) :
    Function1<Int, Unit> {
    override fun invoke(pageNumber: Int) {
        // The event is logged before the number is checked, so rejected numbers are counted too.
        BaseActivityViewDocument.logEvent(activity, LogEvents.ACT_DOC_GOTO_PAGE_DONE)
        // Entered page numbers are 1-based, but showPage takes a 0-based index, so page 3 becomes
        // index 2. Numbers outside 1..pageCount only show an error toast.
        if (pageNumber in 1..(view as Word).pageCount) {
            view.showPage(pageNumber - 1, -1)
        } else {
            AppUtils.showToast(activity.resources.getString(R.string.input_page_error))
        }
    }
}
