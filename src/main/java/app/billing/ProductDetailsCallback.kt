/*
 * Logs each product returned by a billing details query. It passes that product's formatted
 * one-time-purchase price to StorePriceCoroutine in a coroutine on the main dispatcher, tied to
 * the activity's lifecycle. An empty list only logs a message, and purchase updates are ignored.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.base.StorePriceCoroutine
import common.AppLogger
import billing.BillingService.BillingPurchaseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailsCallback(private val activity: BaseActivity) : BillingPurchaseCallback {
    override fun onProductDetails(skuDetails: ArrayList<ProductDetails>) {
        if (skuDetails.isNotEmpty()) {
            for (details in skuDetails) {
                val skuDetailsId = details.productId
                val offer = details.oneTimePurchaseOfferDetails
                // Products without a one-time offer, such as subscriptions, yield a null price; it
                // is logged as "null" and passed on unchanged.
                val price = offer?.formattedPrice

                AppLogger.log(activity.removeAdsKey, "SKU = $skuDetailsId")
                AppLogger.log(activity.removeAdsKey, "Price = $price")
                // Each product launches its own coroutine, so a list of three products starts
                // three storePrice calls.
                activity.lifecycleScope.launch(Dispatchers.Main) { StorePriceCoroutine(price).storePrice() }
            }
        } else {
            AppLogger.log(activity.removeAdsKey, "Item not available on store! Close App and Retry")
        }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {

    }
}
