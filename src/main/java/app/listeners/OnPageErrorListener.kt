/*
 * Logs a page that failed to render as its number and error message, tagged with the activity's
 * local class name.
 */
package app.listeners

import android.app.Activity
import common.AppLogger

/** A single page failed to render; the rest of the document stays readable, so it is only logged. */
class OnPageErrorListener(private val activity: Activity) :
    com.github.barteksc.pdfviewer.listener.OnPageErrorListener {

    override fun onPageError(page: Int, t: Throwable?) {
        // With a null throwable the message ends in "null", as in "page 4: null".
        AppLogger.debug(activity.localClassName, "page $page: ${t?.message}")
    }
}
