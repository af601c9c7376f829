/*
 * Receives a view's touch stages; onReleased also gets the MotionEvent and the touched view.
 */
package listener

import android.view.MotionEvent
import android.view.View

/** The stages of one touch gesture on a view, as app.ui.TouchCallbackListener reports them. */
interface TouchCallback {
    fun onPressed()
    fun onReleased(motionEvent: MotionEvent, view: View)
    fun onCancelled()
    fun onTouchEnded()
}
