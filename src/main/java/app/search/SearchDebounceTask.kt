/*
 * Timer task that runs once typing pauses: empty text clears results with postValue, because it
 * runs on the timer thread, and other text is stored as the query before searchDocument runs on
 * ioScope.
 */
package app.search

import android.util.Log
import app.document.viewmodels.searchDocument
import kotlinx.coroutines.launch
import java.util.TimerTask

class SearchDebounceTask(private val editable: CharSequence?, private val fragment: SearchFragment):TimerTask() {
    override fun run() {
        if (editable!!.isEmpty()) {
            fragment.viewModel.documents.postValue(emptyList())
        } else {
            fragment.viewModel.query = editable.toString()
            val viewModel = fragment.viewModel
            Log.i("haudau", "searchDocument: ")
            viewModel.ioScope.launch { viewModel.searchDocument() }
        }
    }
}
