/*
 * Forwards load start, click and failure to an optional AdLoadCallback, and sends revenue values
 * to PaidEventReporter even when that callback is null.
 */
package com.calsanor.all.document.base

import nativead.AdCallback
import app.ads.AdLoadCallback

class AdListenerAdapter(private val listener: AdLoadCallback?) : AdCallback() {
    override fun onLoadStart() {
        listener?.onLoadStart()
    }

    override fun onAdClicked() {
        listener?.onAdClicked()
    }

    override fun onAdFailed() {
        listener?.onAdFailed()
    }

    override fun onRevenue(valueMicros: Long, currencyCode: String) {
        PaidEventReporter.report(valueMicros, currencyCode)
    }
}
