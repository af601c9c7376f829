package app.billing

import com.calsanor.all.document.base.BaseActivityWithoutIAP
import unnamed.ConsentManager.ConsentResult

class ActivityResultHandler(val activity: BaseActivityWithoutIAP) : (ConsentResult) -> Unit {

    override fun invoke(result: ConsentResult) {

        // Only ordinals 0 to 2 restart loading the full ad; any other result is ignored.
        when (result.ordinal) {
            0, 1, 2 ->
                activity.fullAd?.startLoadAd(activity)
        }
    }
}
