/*
 * Moves a presentation to the slide number the user typed, after logging the go-to-page event. The
 * view must be a Presentation, since it is cast on every call. Numbers outside the range,
 * including 0 and negatives, only show input_page_error.
 */
package app.reader

import android.view.View
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import com.wxiwei.office.pg.control.Presentation
import coroutines.AppUtils

class SlideGotoPageHandler(private val activity: DocumentReaderActivity, private val view: View) :
    Function1<Int, Unit> {
    override fun invoke(pageNumber: Int) {
        // The event is logged before the number is checked, so rejected numbers are counted too.
        BaseActivityViewDocument.logEvent(activity, LogEvents.ACT_DOC_GOTO_PAGE_DONE)
        // Entered slide numbers are 1-based, but showSlide takes a 0-based index, so slide 1
        // becomes index 0. Numbers outside 1..slideCount only show an error toast.
        if (pageNumber in 1..(view as Presentation).slideCount) {
            // With 5 slides, entering 5 shows index 4, the last slide.
            view.showSlide(pageNumber - 1, false)
        } else {
            AppUtils.showToast(activity.resources.getString(R.string.input_page_error))
        }
    }
}
