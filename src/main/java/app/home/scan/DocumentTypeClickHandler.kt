/*
 * Acts as a function object that takes the tapped ETypeDocument and decides what the home screen
 * does with it. QR_CODE logs an event and opens the developer page with no permission check. Every
 * other type first checks storage access and, only when it is granted, shows a
 * DocumentListFragment through the host fragment and logs an analytics event for that type.
 */
package app.home.scan

import android.app.Activity
import app.browse.DocumentListFragment
import app.browse.NoOpDocumentAction
import app.ui.AppUtils
import app.ui.PermissionUtils
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.LogEvents

/**
 * Handles clicks on the various document types displayed on the home screen.
 * Each branch performs the appropriate action such as opening a filtered list or
 * the developer page, while logging analytics events and checking
 * for the required storage permission.
 */
class DocumentTypeClickHandler(
        private val activity: Activity?,
        private val fragment: HomeFragment
) : (ETypeDocument) -> Unit {

    override fun invoke(documentType: ETypeDocument) {
        when (documentType) {
            ETypeDocument.SCREEN_SHOOT -> {
                // The && short-circuits, so a null activity gives false before any permission
                // query. On API 30 (R) and above, all-files access decides; below that,
                // PermissionUtils does. After the null test, the smart cast lets activity be
                // passed as non-null.
                val hasPermission = activity != null && if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    android.os.Environment.isExternalStorageManager()
                } else {
                    PermissionUtils.hasStoragePermission(activity)
                }
                // Without permission the tap is silently ignored: no fragment is shown and no
                // event is logged.
                if (hasPermission) {
                    fragment.showFragment(
                            DocumentListFragment.newInstance(
                                    ETypeDocument.SCREEN_SHOOT,
                                    isFromAllFilter = false,
                                    NoOpDocumentAction
                            )
                    )
                    fragment.logEvent(LogEvents.MAIN_FILTER_SCREENSHOOT)
                }
            }
            ETypeDocument.QR_CODE -> {
                fragment.logEvent(LogEvents.SETTING_MORE_APP)
                // requireContext throws if the fragment is not attached when the tap arrives.
                AppUtils.openDeveloperPage(fragment.requireContext())
            }
            else -> {
                // This is the same permission check as the screenshot branch, written as a when
                // block.
                val hasPermission = activity != null && when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> {
                        android.os.Environment.isExternalStorageManager()
                    }
                    else -> PermissionUtils.hasStoragePermission(activity)
                }
                if (hasPermission) {
                    // The list is opened for the tapped type itself, so one branch covers every
                    // remaining type.
                    fragment.showFragment(
                            DocumentListFragment.newInstance(
                                    documentType,
                                    isFromAllFilter = false,
                                    NoOpDocumentAction
                            )
                    )
                    // Five types get their own event; any other type reaching this branch is
                    // logged as MAIN_FILTER_DOWNLOAD.
                    when (documentType) {
                        ETypeDocument.WORD -> fragment.logEvent(LogEvents.MAIN_FILTER_WORD)
                        ETypeDocument.PDF -> fragment.logEvent(LogEvents.MAIN_FILTER_PDF)
                        ETypeDocument.EXCEL -> fragment.logEvent(LogEvents.MAIN_FILTER_EXCEL)
                        ETypeDocument.POWER_POINT -> fragment.logEvent(LogEvents.MAIN_FILTER_PPT)
                        ETypeDocument.TXT -> fragment.logEvent(LogEvents.MAIN_FILTER_TEXT)
                        else -> fragment.logEvent(LogEvents.MAIN_FILTER_DOWNLOAD)
                    }
                }
            }
        }
    }
}
