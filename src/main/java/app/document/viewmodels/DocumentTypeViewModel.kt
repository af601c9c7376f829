/*
 * Exposes a fixed list of five document categories as LiveData and runs two background jobs:
 * counting one category's files and loading home data through a task given this view model.
 */
package app.document.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calsanor.all.document.base.DocumentViewModel
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.TypeDocument
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentTypeViewModel : DocumentViewModel() {

    val documentTypes: MutableLiveData<List<TypeDocument>>

    init {
        // Order here sets the list order, with ALL first; each entry passes -1 as its last value.
        val typeDocuments = arrayListOf(
            TypeDocument(GlobalApp.context.getString(R.string.txt_all_file), ETypeDocument.ALL, R.drawable.ic_all_file, -1),
            TypeDocument(GlobalApp.context.getString(R.string.txt_pdf), ETypeDocument.PDF, R.drawable.ic_pdf, -1),
            TypeDocument(GlobalApp.context.getString(R.string.txt_word), ETypeDocument.WORD, R.drawable.ic_word, -1),
            TypeDocument(GlobalApp.context.getString(R.string.txt_excel), ETypeDocument.EXCEL, R.drawable.ic_excel, -1),
            TypeDocument(GlobalApp.context.getString(R.string.txt_power_point), ETypeDocument.POWER_POINT, R.drawable.ic_power_point, -1)
        )
        documentTypes = MutableLiveData(typeDocuments)
    }

    /**
     * Suspends the caller and runs the count on ioDispatcher, returning whatever
     * TotalFileCountTask.count yields.
     */
    suspend fun fetchTotalFile(document: ETypeDocument) = withContext(ioDispatcher) {
        TotalFileCountTask(document).count()
    }

    fun initData() {
        val context = GlobalApp.context
        Log.i("haudau", "initData main: ")
        // Runs without waiting on the IO dispatcher inside viewModelScope, so the load is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            HomeInitDataTask(this@DocumentTypeViewModel, context).load()
        }
    }

}
