package splash

import unnamed.ConsentManager
import android.widget.LinearLayout
import coroutines.AppUtils
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashNativeAdLambda(private val activity: SplashNewActivity, private val layout: LinearLayout?) : (ConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: ConsentManager.ConsentResult) {
        // The first three results lead to showing the native ad
        when (result.ordinal) {
            // Matches by ordinal, so reordering the PurchaseResult entries changes which results
            // show the ad.
            0, 1, 2 -> {
                // Nothing is shown when interstitialAdLoader is null; a null layout is still
                // passed on.
                activity.interstitialAdLoader?.let { adManager ->
                    val container = AppUtils.inflateNativeAdView(activity)
                    adManager.adContainer = (layout)
                    adManager.adView = (container)
                    adManager.layoutMode = (2)
                    adManager.showAdInLayout(activity)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
