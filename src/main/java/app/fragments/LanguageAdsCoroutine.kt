/*
 * Loads a native ad into a LanguageFragment's lnAds container through the host activity, which it
 * casts to SplashNewActivity. On load it shows the container and hides the shimmer; on failure it
 * only hides the shimmer.
 */
package app.fragments

import androidx.fragment.app.FragmentActivity
import app.ads.AdLoadCallback
import app.documents.show
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import kotlinx.coroutines.CoroutineScope

class LanguageAdsCoroutine(
    private val activity: FragmentActivity,
    private val fragment: LanguageFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * LanguageAdsResultHandler passes this as the launch block, so it runs on the main dispatcher
     * in the fragment's lifecycle scope.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (activity as SplashNewActivity).showNativeAd(fragment.binding.lnAds,
            object : AdLoadCallback {
                override fun onAdLoaded() {
                    fragment.binding.lnAds.show()
                    fragment.hideShimmerAds()
                }

                override fun onAdFailed() {
                    fragment.hideShimmerAds()
                }

                override fun onAdClicked() {

                }
            }
        )
    }
}
