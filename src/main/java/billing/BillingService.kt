/*
 * Wraps one Play Billing client behind a process-wide singleton and turns its asynchronous results
 * into calls on callbacks that callers set. Callers set the callbacks and onReadyTask, then call
 * startConnection(). Once setup succeeds, isReady is true and onReadyTask runs; in MainActivity
 * that task issues queryPurchases() or queryProductDetails(). Purchase outcomes come back through
 * onPurchasesUpdated() to the same productDetailsCallback that got the details. Every callback and
 * the task are single shared slots, so the last caller to set one receives all later results.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calsanor.all.document.base.GlobalApp
import common.AppLogger

/**
 * The app's one connection to Play Billing: connects, runs onReadyTask once ready, queries the owned
 * in-app purchases, launches the purchase flow and acknowledges, handing each result to its callback.
 */
class BillingService : PurchasesUpdatedListener {
    /**
     * Replaced by each startConnection() that finds the service not ready; the query and purchase
     * methods do nothing while it is null.
     */
    var billingClient: BillingClient? = null
    /**
     * Set to true only by a successful setup and cleared on disconnect; startConnection() reuses
     * the client only while it is true.
     */
    var isReady = false
    var errorCallback: BillingErrorCallback? = null
    var productDetailsCallback: BillingPurchaseCallback? = null
    var purchaseQueryListener: PurchaseQueryCallback? = null
    var onReadyTask: Runnable? = null
    private var context: Context? = null

    fun init(activity: Activity) {
        // Keeps the application context rather than the activity; without init(),
        // startConnection() falls back to GlobalApp.context.
        context = activity.applicationContext
    }

    /** Connects, then runs onReadyTask; while already connected it runs the task on the same connection. */
    fun startConnection() {
        // When already connected, the task runs at once on the caller's thread and no new client
        // is built.
        if (isReady && billingClient != null) {
            onReadyTask?.run()
            return
        }
        val client = BillingClient.newBuilder(context ?: GlobalApp.context).setListener(this)
            .enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // On failure isReady stays false and onReadyTask does not run; only errorCallback
                // hears the response code.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    isReady = true
                    onReadyTask?.run()
                } else {
                    errorCallback?.onError(result.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Marks the connection stale, so the next startConnection() builds and connects a
                // fresh client.
                isReady = false
            }
        })
    }

    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // Only in-app products are queried, and with a null client no callback fires at all.
        billingClient?.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseQueryListener?.onQueryOldPurchase(purchases)
            } else {
                errorCallback?.onError(result.responseCode)
            }
        }
    }

    /** Asks for the details of these in-app products; they go to productDetailsCallback. */
    fun queryProductDetails(productIds: List<String>) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The callback gets the returned list copied into an ArrayList, whatever the response
        // code; errorCallback is not used here.
        billingClient?.queryProductDetailsAsync(params) { _, details -> productDetailsCallback?.onProductDetails(ArrayList(details)) }
    }

    fun purchaseItem(activity: Activity, details: ProductDetails) {
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build()
        // With no client the method returns silently. A launch that starts returns OK here, and
        // the purchase's own outcome arrives later in onPurchasesUpdated().
        val result = billingClient?.launchBillingFlow(activity, params) ?: return
        if (result.responseCode != BillingClient.BillingResponseCode.OK) errorCallback?.onError(result.responseCode)
    }

    fun acknowledgePurchase(activity: Activity, purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient?.acknowledgePurchase(params) { result ->
            AppLogger.log("BillingService", "acknowledged: ${result.responseCode}")
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        productDetailsCallback?.onPurchasesUpdated(result.responseCode, purchases)
    }

    fun interface BillingErrorCallback {
        fun onError(errorCode: Int)
    }

    interface BillingPurchaseCallback {
        fun onProductDetails(skuDetails: ArrayList<ProductDetails>)
        fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
    }

    fun interface PurchaseQueryCallback {
        fun onQueryOldPurchase(purchases: List<Purchase>?)
    }

    companion object {
        @JvmField
        var instance: BillingService? = null

        @JvmStatic
        fun getInstance(): BillingService = instance ?: BillingService().also { instance = it }
    }
}
