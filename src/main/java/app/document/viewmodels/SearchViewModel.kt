package app.document.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calsanor.all.document.base.DocumentViewModel
import com.calsanor.all.document.models.Document

/**
 * Holds the search state. searchDocument reads query and posts its results into documents and
 * searching.
 */
class SearchViewModel: DocumentViewModel() {

    // The search query.
    var query = ""

    // A list of found documents.
    val documents = MutableLiveData<List<Document>>()

    // Whether a search request is in progress.
    val searching = MutableLiveData(false)
}
