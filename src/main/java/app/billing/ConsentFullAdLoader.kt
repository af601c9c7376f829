/*
 * Passed to ConsentManager.gatherConsent as its completion function. Any finished result starts
 * the activity's full-ad load, and a null fullAd skips it.
 */
package app.billing

import com.calsanor.all.document.base.BaseActivityWithoutIAP
import ads.consent.ConsentManager.ConsentResult

/** Once consent was asked for, starts loading the full-screen ad. */
class ConsentFullAdLoader(val activity: BaseActivityWithoutIAP) : (ConsentResult) -> Unit {

    override fun invoke(result: ConsentResult) {

        // Only CONSENT, DO_NOT_CONSENT and LOAD_ERROR restart loading the full ad; IGNORE is
        // ignored.
        when (result) {
            ConsentResult.CONSENT, ConsentResult.DO_NOT_CONSENT, ConsentResult.LOAD_ERROR ->
                activity.fullAd?.startLoadAd(activity)
            else -> {}
        }
    }
}
