/*
 * Hides the keyboard through the window token of the focused view. With no focused view it returns
 * without hiding anything.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Search's moments that end typing (the search key, a result tap, leaving): the soft keyboard goes away. */
object KeyboardHider {
    @JvmStatic
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: return
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
