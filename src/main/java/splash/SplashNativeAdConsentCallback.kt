/*
 * Takes a consent result and, for three outcomes, shows the splash native ad in the given layout
 * through the activity's nativeAdManager. Any other result leaves the ad unshown.
 */
package splash

import ads.consent.ConsentManager
import android.widget.LinearLayout
import coroutines.AppUtils
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity

class SplashNativeAdConsentCallback(private val activity: SplashNewActivity, private val layout: LinearLayout?) : (ConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: ConsentManager.ConsentResult) {
        // CONSENT, DO_NOT_CONSENT and LOAD_ERROR lead to showing the native ad
        when (result) {
            ConsentManager.ConsentResult.CONSENT,
            ConsentManager.ConsentResult.DO_NOT_CONSENT,
            ConsentManager.ConsentResult.LOAD_ERROR -> {
                // Nothing is shown when nativeAdManager is null; a null layout is still passed on.
                activity.nativeAdManager?.let { adManager ->
                    adManager.adContainer = layout
                    // A new ad view is inflated for each call that gets this far.
                    adManager.adView = AppUtils.inflateNativeAdView(activity)
                    adManager.layoutMode = 2
                    // Called only after the container, view and mode are set on the manager.
                    adManager.showAdInLayout(activity)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
