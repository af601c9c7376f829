/*
 * Runs after a confirmation prompt and opens the clicked folder in FileBrowseFragment. It
 * dismisses the progress only when confirmed, but always moves currentDir, appends a breadcrumb
 * and reloads the file adapter.
 */
package app.browse

import android.os.Environment
import app.document.util.FileUtils
import listeners.ConfirmCallback
import com.calsanor.all.document.models.DirFolder
import java.io.File

class FolderOpenCallback(
    private val fragment: FileBrowseFragment,
    private val clickedFile: File
) : ConfirmCallback {
    override fun onResult(isConfirmed: Boolean) {
        if (isConfirmed) {
            fragment.dismissProgress()
        }
        fragment.currentDir = clickedFile
        val folders = fragment.getViewModel().folders
        val value = folders.value
        value?.add(DirFolder(clickedFile.name))
        // Assigning the mutated list back is what notifies observers; when the list is null,
        // nothing is added.
        folders.value = value

        // Map the emulated storage root to the external storage directory
        if (fragment.currentDir.absolutePath == "/storage/emulated") {
            fragment.currentDir = Environment.getExternalStorageDirectory()
        }
        // The listing uses the remapped directory, so opening /storage/emulated shows the contents
        // of external storage, while the breadcrumb keeps the clicked name.
        fragment.fileAdapter?.let {
            it.files = FileUtils.listFiles(fragment.currentDir)
            it.notifyDataSetChanged()
        }
    }
}
