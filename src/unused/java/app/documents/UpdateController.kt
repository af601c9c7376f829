/*
 * Decides whether to show an update dialog, using update info that arrives either live through
 * CheckUpdateCallback or from the JSON cached in preferences. showUpdateIfNewer checks the version
 * code against a fixed threshold and posts the dialog task to the UI thread. Both paths skip
 * display when the activity is null.
 */
package app.documents

import android.app.Activity
import ads.flow.TimeoutScheduler
import app.ui.AppUtils
import app.ui.PrefsUtils
import common.AnalyticsTracker
import common.AppLogger
import com.privoza.networklibs.core.model.AppInfo
import com.privoza.networklibs.core.model.AppUpdate
import com.google.gson.Gson
import strings.StringUtils

class UpdateController(activity: Activity) {

    var activity: Activity? = activity
    var helper = TimeoutScheduler()
    var manager = AnalyticsTracker.getInstance(activity)

    var isChecking = false
    var isShowing = false

    fun loadCachedUpdate() {
        // The empty default makes the blank check skip parsing when nothing has been cached yet.
        val json: String = PrefsUtils.getString("APP_UPDATE", "")
        if (!AppUtils.isBlank(json)) {
            AppLogger.debug("CheckUpdateController", "LOAD PHOTO FRAMES FROM CACHED")
            AppLogger.debug("CheckUpdateController", "JSON:  $json")
            val info = Gson().fromJson(json, AppUpdate::class.java)
            activity?.let { showUpdateIfNewer(it, info.appInfo) }
        }
    }

    fun showUpdateIfNewer(activity: Activity, info: AppInfo?) {
        if (info != null) {
            val versionCode = info.versionCode
            AppLogger.info("CheckUpdateController", "NEW VERSION: $versionCode")
            // For example, versionCode 29 posts the dialog, while 28 or lower shows nothing.
            if (versionCode > 28) {
                // This is true only when forceUpdate equals "yes"; any other value, including
                // null, gives false.
                val alway: Boolean = StringUtils.isEqual(info.forceUpdate, "yes")
                activity.runOnUiThread(ShowUpdateDialogTask(this, activity, info, alway))
            }
        }
    }
}
