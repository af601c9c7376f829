/*
 * Loads the document list off the main dispatcher and publishes it through LiveData, with a
 * loading flag set for the duration of the fetch.
 */
package app.document.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.ETypeDocument
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentViewModel : com.calsanor.all.document.base.DocumentViewModel() {
    var documents = MutableLiveData<List<Document>>(emptyList())
    var loading = MutableLiveData(false)
    var documentType: ETypeDocument? = null

    fun initData() {
        Log.i("haudau", "initData: document ")

        mainScope.launch {
            loading.value = true
            documents.value = withContext(ioDispatcher) {
                // TotalFileFetcher runs inside withContext(ioDispatcher), and null entries are
                // dropped; if it throws, the assignments after it do not run.
                TotalFileFetcher(this@DocumentViewModel)().filterNotNull()
            }
            loading.value = false
        }
    }
}
