/*
 * On a billing error, logs the result code and, unless the activity's removeAds flag is set, marks
 * initialization done and finishes the activity if a finish was already requested.
 */
package splash

import billing.BillingService
import common.AppLogger
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashBillingErrorListener(private val activity: SplashNewActivity) : BillingService.BillingErrorCallback {
    override fun onError(resultCode: Int) {
        AppLogger.debug("SplashNewActivity1", "checkIabBilling > onErrorCode > $resultCode")

        if (!activity.removeAds) {
            AppLogger.debug("SplashNewActivity1", "initFlowDone > Init DONE")
            activity.initDone = true

            // A finish requested before this point is carried out here, once initDone has been
            // set.
            if (activity.finishRequested) {
                AppLogger.error("SplashNewActivity1", "initFlowDone > Finish Activity")
                activity.finish()
            }
        }
    }
}
