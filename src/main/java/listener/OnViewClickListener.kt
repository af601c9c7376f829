/*
 * A fun interface, so a Kotlin lambda can serve as the handler; v may be null.
 */
package listener

import android.view.View

/** A tap on a view with press feedback (AppUtils.setPressFeedback). */
fun interface OnViewClickListener {
    fun onClick(v: View?)
}
