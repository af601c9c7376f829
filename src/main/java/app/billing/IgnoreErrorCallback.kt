/*
 * Billing error callback that drops every error code without acting.
 */
package app.billing

import billing.BillingService.BillingErrorCallback

class IgnoreErrorCallback : BillingErrorCallback {
    override fun onError(errorCode: Int) {

    }
}
