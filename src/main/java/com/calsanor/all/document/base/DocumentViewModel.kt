/*
 * Base ViewModel giving subclasses an IO scope and a main scope that share one Job, plus the
 * DocumentFavoriteDao from the Room database built on GlobalApp.context. Cancelling that job in
 * onCleared stops every coroutine started in either scope, and GlobalApp.onCreate must have run
 * before any instance is made.
 */
package com.calsanor.all.document.base

import android.util.Log
import androidx.lifecycle.ViewModel
import com.calsanor.all.document.app.DocumentRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import dao.DocumentFavoriteDao

open class DocumentViewModel : ViewModel() {
    private var viewModelJob = Job()
    val ioDispatcher = Dispatchers.IO
    val ioScope = CoroutineScope(ioDispatcher + viewModelJob)
    val mainScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var documentDao: DocumentFavoriteDao


    init {
        val db = DocumentRoomDatabase.getDatabase(
            GlobalApp.context
        )
        documentDao = db.documentDao()
    }

    override fun onCleared() {
        Log.i("haudau", "onCleared: ")
        viewModelJob.cancel()
        mainScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
    }
}
