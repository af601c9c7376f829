/*
 * Takes the list of earlier purchases read at splash and stores under REMOVE_ADS whether the
 * remove-ads product was bought. When it was bought, OpenAdEcpm is also told that ads are removed.
 */
package splash

import common.AppLogger
import billing.BillingService
import app.ui.PrefsUtils
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.android.billingclient.api.Purchase
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashPurchaseQueryListener(private val activity: SplashNewActivity) : BillingService.PurchaseQueryCallback {
    override fun onQueryOldPurchase(purchases: List<Purchase>?) {
        AppLogger.debug("SplashNewActivity1", "checkIabBilling > onQueryOldPurchase $purchases")
        // A null or empty list goes to the else branch, which leaves a stored true value in place.
        if (purchases != null && !purchases.isEmpty()) {
            var billingOneTime = false

            for (p in purchases) {
                AppLogger.debug("SplashNewActivity1", "checkIabBilling > $p")
                val productId = p.products

                // Only the first product id of each purchase is compared, and the loop stops at
                // the first match.
                if ("document.remove.ad" == productId[0]) {
                    billingOneTime = true
                    AppLogger.debug("SplashNewActivity1", "REMOVE AD BOUGHT: " + p.purchaseToken)
                    break
                }
            }

            if (billingOneTime) {
                PrefsUtils.putBoolean("REMOVE_ADS", true)
                PrefsUtils.putBoolean("REMOVE_ADS", true)

                OpenAdEcpm.getInstance().setAdRemoved(true)
            } else {
                // Purchases exist but none of them is the remove-ads product, so the flag is
                // cleared.
                PrefsUtils.putBoolean("REMOVE_ADS", false)
            }
        } else {
            AppLogger.debug("SplashNewActivity1", "onQueryOldPurchase > EMPTY ITEM PURCHASED")

            // Writes false only when the flag is already false or missing, so a stored true
            // survives an empty query.
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                PrefsUtils.putBoolean("REMOVE_ADS", false)
            }
        }
    }
}
