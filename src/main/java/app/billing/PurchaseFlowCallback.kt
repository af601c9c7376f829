/*
 * Runs the remove-ads purchase. On product details it looks for "document.remove.ad" and starts
 * the BillingService purchase flow. On purchase updates it acknowledges new purchases, grants
 * remove-ads through BaseActivity.handleRemoveAdsPurchase for acknowledged or already-owned ones,
 * and toasts pending, cancelled or failed results.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import common.AppLogger
import coroutines.AppUtils
import billing.BillingService
import billing.BillingService.BillingPurchaseCallback

class PurchaseFlowCallback(activity: MainActivity) : BillingPurchaseCallback {
    private val activity: BaseActivity = activity

    override fun onProductDetails(skuDetails: ArrayList<ProductDetails>) {
        if (skuDetails.isNotEmpty()) {
            for (details in skuDetails) {
                val skuDetailsId = details.productId
                val offer = details.oneTimePurchaseOfferDetails
                val price = offer?.formattedPrice

                AppLogger.log(activity.removeAdsKey, "SKU = $skuDetailsId")
                AppLogger.log(activity.removeAdsKey, "Price = $price")
                // The first match starts the purchase and returns, so later products are neither
                // logged nor checked. If no product matches, the user sees no toast.
                if (skuDetailsId == "document.remove.ad") {
                    AppLogger.log(activity.removeAdsKey, "Show Purchase Item flow")
                    (BillingService.getInstance() as BillingService).purchaseItem(activity, details)
                    return
                }
            }
        } else {
            AppLogger.log(
                activity.removeAdsKey,
                "Item not available on store! Close App and Retry"
            )
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }

    override fun onPurchasesUpdated(
        responseCode: Int,
        purchases: List<Purchase>?,
    ) {
        // The success branch needs code 0 and a non-null list. Code 0 with null purchases falls
        // through to the final else, logging "BUY OTHERS ERROR".
        if (responseCode == 0 && purchases != null) {
            // Only the first purchase is examined; an empty list makes this index throw
            // IndexOutOfBoundsException.
            val purchase = purchases[0]
            val purchaseState = purchase.purchaseState
            val purchased = (purchaseState == Purchase.PurchaseState.PURCHASED)
            if (purchased) {
                //acknowledge
                val ack = purchase.isAcknowledged
                // An unacknowledged purchase is only acknowledged on this path; remove-ads is not
                // granted in this call.
                if (!ack) {
                    (BillingService.getInstance() as BillingService).acknowledgePurchase(activity, purchase.purchaseToken)
                } else {
                    AppLogger.log(activity.removeAdsKey, "BUY DONE ")
                    BaseActivity.handleRemoveAdsPurchase(activity)
                }
            } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                AppLogger.log(activity.removeAdsKey, "BUY NOT DONE. PENDING")
                AppUtils.showToastRes(R.string.iap_purchase_pending)
            }
        } else if (responseCode == 1) {
            AppLogger.log(activity.removeAdsKey, "BUY CANCEL")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        } else if (responseCode == 7) {
            AppLogger.log(activity.removeAdsKey, "BUY ALREADY DONE")
            BaseActivity.handleRemoveAdsPurchase(activity)
        } else {
            AppLogger.log(activity.removeAdsKey, "BUY OTHERS ERROR")
            AppUtils.showToastRes(R.string.iap_purchase_error)
        }
    }
}
