/*
 * Receives the result of an update check. On success, the returned update record is cached as JSON
 * in preferences and handed to the controller, which decides whether to show the dialog. On
 * failure, the controller falls back to the last cached copy.
 */
package app.documents

import common.AppLogger
import com.privoza.networklibs.core.model.AppUpdate
import com.privoza.networklibs.core.network.NetResponse
import com.privoza.networklibs.core.network.NetworkCallback
import com.privoza.networklibs.core.network.NetworkError
import com.google.gson.Gson
import app.ui.PrefsUtils

class CheckUpdateCallback(val controller: UpdateController) : NetworkCallback() {

    override fun onSuccess(o: Any?) {
        val response = o as NetResponse?
        AppLogger.debug("CheckUpdateController", "starting requestCheckUpdate() > SUCCESS ")
        // A null response skips both caching and display.
        response?.let { res ->
            val info = res.data as AppUpdate
            val json = Gson().toJson(info)

            AppLogger.debug("CheckUpdateController", "JSON:  $json")
            // This is the same key that loadCachedUpdate reads, so a later failed request can
            // reuse this result.
            PrefsUtils.putString("APP_UPDATE", json)
            // Nothing is shown once the controller's activity is null.
            controller.activity?.let { c ->
                controller.showUpdateIfNewer(c, info.appInfo)
            }
        }
    }

    override fun onFailed(e: NetworkError?) {
        AppLogger.error("CheckUpdateController", "requestCheckUpdate Error = ${e?.message}")
        AppLogger.error("CheckUpdateController", "requestCheckUpdate Error = ${e?.statusCode?.toString()}")
        controller.loadCachedUpdate()
    }
}
