/*
 * Turns billing error codes into string-resource toasts through AppUtils. Only
 * FEATURE_NOT_SUPPORTED gets its own message; every other code, unknown ones included, shows the
 * general error.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.calsanor.ms.office.document.R
import coroutines.AppUtils
import billing.BillingService.BillingErrorCallback

/**
 * An error callback implementation that shows a Toast to the user:
 * one message when the device does not support in-app billing,
 * a general error message for any other error.
 */
class PurchaseErrorToastCallback : BillingErrorCallback {
    override fun onError(errorCode: Int) {
        when (errorCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                AppUtils.showToastRes(R.string.iap_not_support_device)
            }
            else -> {
                AppUtils.showToastRes(R.string.iap_error_others)
            }
        }
    }
}
