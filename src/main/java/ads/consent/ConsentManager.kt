/*
 * gatherConsent reuses or fetches the UMP ConsentInformation and shows a loading dialog while it
 * requests a consent info update. It then finishes at once, loads and shows the form, or reports
 * IGNORE, and the form callback delivers the result to onCompleted. The fields are static state
 * that Java callers read and set. The bit helpers read TCF purpose strings, for callers deciding
 * whether an ad may be requested.
 */
package ads.consent

import android.app.Activity
import android.app.Dialog
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import common.AppLogger
import dialog.LoadingDialog
import app.ui.PrefsUtils

/**
 * Gathers the user's ad consent (GDPR / TCF) through UMP, once per request, and tells the caller how
 * it ended: CONSENT, DO_NOT_CONSENT and LOAD_ERROR let the flow go on; IGNORE means another request is
 * already running.
 */
object ConsentManager {
    const val TAG = "ConsentManager"
    /**
     * The PrefsUtils key under which a failed update stores "LOAD_ERROR".
     */
    const val consentStatusKey = "CONSENT_STATUS"

    @JvmField
    var consentInformation: ConsentInformation? = null

    @JvmField
    var isFormShowing = false

    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var consentRequested = false

    @JvmField
    var homeAdRequested = false

    enum class ConsentResult { CONSENT, DO_NOT_CONSENT, LOAD_ERROR, IGNORE }

    @JvmStatic
    fun canRequestAds(): Boolean = consentInformation?.canRequestAds() ?: false

    @JvmStatic
    fun isConsentGathered(): Boolean = canRequestAds()

    @JvmStatic
    fun gatherConsent(activity: Activity, onCompleted: (ConsentResult) -> Unit) {
        // Kept in consentInformation so that canRequestAds and later calls read the same instance.
        // Until the first gatherConsent it is null, and canRequestAds returns false.
        val information = consentInformation ?: UserMessagingPlatform.getConsentInformation(activity)
        consentInformation = information
        // Each call replaces the field with a new dialog, so the callbacks dismiss only the latest
        // one.
        loadingDialog = LoadingDialog(activity).apply { show() }
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            AppLogger.log(TAG, "onConsentInfoUpdated")
            // The loading dialog is dismissed first, whether or not a form follows.
            loadingDialog?.dismiss()
            // isFormShowing stops a second form from starting; the second update reports IGNORE.
            if (!isFormShowing) {
                isFormShowing = true
                val formCallback = ConsentFormCallback(activity, information, onCompleted)
                // When ads can already be requested, no form is loaded: the callback runs at once.
                if (information.canRequestAds()) {
                    // Passes a null error, as if a form had closed without one.
                    formCallback.onConsentFormDismissed(null)
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formCallback)
                }
            } else {
                onCompleted(ConsentResult.IGNORE)
            }
        }, { error ->
            AppLogger.log(TAG, "consent update failed: ${error.message}")
            loadingDialog?.dismiss()
            // The status is stored before the caller is told, so the callback already sees it.
            PrefsUtils.putString(consentStatusKey, "LOAD_ERROR")
            onCompleted(ConsentResult.LOAD_ERROR)
        })
    }

    /** TCF strings hold one '0' / '1' a purpose or vendor, the first at index 1. */
    @JvmStatic
    fun hasBit(index: Int, bits: String): Boolean = bits.length >= index && bits[index - 1] == '1'

    /**
     * Every purpose bit must be '1' and the vendor must have consent. For example, purposes {1, 3}
     * with "1011" and true give true, but with "1001" they give false. An empty set reduces the
     * result to vendorConsent alone.
     */
    @JvmStatic
    fun hasConsentFor(purposeConsents: String, purposes: Set<Int>, vendorConsent: Boolean): Boolean =
        purposes.all { hasBit(it, purposeConsents) } && vendorConsent

    /**
     * Each purpose passes on its own through legitimate interest (purpose LI bit plus vendorLI) or
     * through consent (purpose bit plus vendorConsent), so different purposes may pass on
     * different grounds. An empty set gives true.
     */
    @JvmStatic
    fun hasConsentOrLegitimateInterestFor(
        purposes: Set<Int>, purposeConsents: String, purposeLI: String,
        vendorConsent: Boolean, vendorLI: Boolean
    ): Boolean = purposes.all {
        (hasBit(it, purposeLI) && vendorLI) || (hasBit(it, purposeConsents) && vendorConsent)
    }
}
