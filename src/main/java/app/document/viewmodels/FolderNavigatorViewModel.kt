/*
 * Keeps the folders along the current browsing path; navigateTo turns a chosen position in that
 * list into a path under external storage and then trims the list.
 */
package app.document.viewmodels

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.calsanor.all.document.base.DocumentViewModel
import com.calsanor.all.document.models.DirFolder

class FolderNavigatorViewModel : DocumentViewModel() {

    val folders = MutableLiveData<MutableList<DirFolder>>(arrayListOf())

    // Builds the path down to the folder at the given index and drops the folders after it.
    fun navigateTo(folder: Int): String {
        var path = Environment.getExternalStorageDirectory().toString()
        val first = folders.value
        var i = 0
        val size = first?.size ?: 0
        if (size > 0) {
            val subList: List<DirFolder>?
            val newList = folders.value?.let { ArrayList(it) }
            // Appends the names of entries 0 through folder, in order. Example: folders A, B, C
            // with folder 1 give root/A/B.
            if (folder >= 0) {
                while (true) {
                    newList?.let {
                        path = "$path/${it[i].name}"
                    }

                    if (i == folder) break
                    i++
                }
            }
            subList = newList?.subList(folder, size)
            if (subList != null && newList != null) {
                newList.removeAll(subList)
            }
            // Assigning value is only allowed on the main thread, so navigateTo must be called
            // there.
            folders.value = newList
        }
        return path
    }
}
