/*
 * Screens implement the method to react to the tapped row at the given position. FileListAdapter
 * starts with Default, so a tap does nothing until a screen sets its own callback.
 */
package app.adapters

import android.view.View

/** A tap on a row of the file browser's list. */
interface FileListCallback {
    fun onItemClick(position: Int, view: View)

    /** Does nothing; a screen overrides what it needs. */
    open class Default : FileListCallback {
        override fun onItemClick(position: Int, view: View) {}
    }
}
