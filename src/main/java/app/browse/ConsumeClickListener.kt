/*
 * The empty body is intended: setting any click listener makes the view clickable, so it consumes
 * the tap.
 */
package app.browse

import android.view.View

/** Takes taps on the screen's root, so they don't reach the screen below it. */
class ConsumeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
