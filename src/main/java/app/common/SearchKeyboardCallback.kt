/*
 * Runs when an AsyncTaskRunner task finishes, and by then the fragment may be gone. The isAdded
 * check comes first because requireContext throws when the fragment is detached.
 */
package app.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.search.SearchFragment
import app.ui.AsyncTaskRunner

/** Once the search screen is up: the search box takes the focus and the keyboard opens. */
class SearchKeyboardCallback(private val fragment: SearchFragment) : AsyncTaskRunner.CompletionCallback {
    override fun onComplete() {
        if (!fragment.isAdded) return
        val edit = fragment.binding.edtSearch
        edit.requestFocus()
        val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }
}
