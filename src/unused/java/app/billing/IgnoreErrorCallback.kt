package app.billing

import iab.BillingService.BillingErrorCallback

class IgnoreErrorCallback : BillingErrorCallback {
    override fun onError(errorCode: Int) {

    }
}
