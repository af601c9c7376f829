package app.home.scan

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import app.browse.AllDocumentFragment
import app.ui.PermissionUtils
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.models.TypeDocument
import java.util.ArrayList

/**
 * Small action that opens [AllDocumentFragment] with the current document list
 * after verifying that storage access has been granted.
 */
class OpenAllFilterAction(
        private val activity: Activity?,
        private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // Only continue if we have a reference to the activity and
        // the relevant permission has been granted by the user.
        val allow = activity != null && when {
            // From Android 11 (R), broad file access means all-files access, checked with
            // isExternalStorageManager. Older versions use the runtime storage permission instead.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> {
                Environment.isExternalStorageManager()
            }
            else -> PermissionUtils.hasStoragePermission(activity)
        }
        if (allow) {
            // This cast throws if the value is null or is not an ArrayList. ArrayList is required
            // because putSerializable takes a Serializable.
            val typeDocuments = fragment.viewModel.documentTypes.value as ArrayList<TypeDocument>
            val mainFilterAll = AllDocumentFragment()
            val bundle = Bundle()
            bundle.putSerializable(mainFilterAll.listTypeKey, typeDocuments)
            mainFilterAll.arguments = bundle
            fragment.showFragment(mainFilterAll)
            fragment.logEvent(LogEvents.MAIN_FILTER_ALL)
        }
    }
}
