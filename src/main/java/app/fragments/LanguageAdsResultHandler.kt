/*
 * Turns a consent result into the state of a LanguageFragment's ad area. Every result except
 * IGNORE shows the shimmer, clears lnAds and launches LanguageAdsCoroutine to load a native ad;
 * IGNORE hides the whole rlAds block instead.
 */
package app.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.consent.ConsentManager

class LanguageAdsResultHandler(
    private val fragment: LanguageFragment,
    private val activity: FragmentActivity
) : (ConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: ConsentManager.ConsentResult) {
        // CONSENT, DO_NOT_CONSENT and LOAD_ERROR all load the same native ad; only IGNORE hides the ad area.
        when (result) {
            ConsentManager.ConsentResult.CONSENT,
            ConsentManager.ConsentResult.DO_NOT_CONSENT,
            ConsentManager.ConsentResult.LOAD_ERROR -> {
                fragment.showShimmerAds()
                // Clears before loading so the new ad does not sit beside an older one.
                fragment.binding.lnAds.removeAllViews()
                // The lifecycle scope is cancelled when the fragment is destroyed, which also
                // stops a pending load.
                fragment.lifecycleScope.launch(
                    Dispatchers.Main, block = LanguageAdsCoroutine(activity, fragment)
                )
            }

            ConsentManager.ConsentResult.IGNORE -> {
                fragment.binding.rlAds.visibility = View.GONE
            }
        }
    }
}
