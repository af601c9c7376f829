/*
 * FileBrowseFragment calls loadAds to put a native ad into its llAds slot. AdLoadListener then
 * drives the slot from the ad callbacks: a shimmer while loading, the ad on success and nothing on
 * failure.
 */
package app.browse

import android.view.View
import app.ads.AdLoadCallback

class BrowseNativeAdLoader(private val fragment: FileBrowseFragment) {

    /**
     * The listener swaps the shimmer placeholder for the ad once it arrives.
     */
    fun loadAds() {
        val adsLayout = fragment.binding.llAds
        // The request carries the fragment's sessionId. The listener keeps the fragment so it can
        // reach the binding when the callbacks fire later.
        fragment.showNativeAd150dpRight(adsLayout, fragment.sessionId, AdLoadListener(fragment))
    }

    /**
     * Only the shimmer and llAds are touched. On success llAds is shown, and on failure both stay
     * hidden so no empty slot remains.
     */
    class AdLoadListener(private val fragment: FileBrowseFragment) : AdLoadCallback {
        override fun onAdLoaded() {
            fragment.binding.shimmerAds.apply {
                stopShimmer()
                visibility = View.GONE
            }
            fragment.binding.llAds.visibility = View.VISIBLE
        }

        override fun onLoadStart() {
            fragment.binding.shimmerAds.apply {
                // While loading, llAds is left as it was; only the shimmer is started and shown.
                startShimmer()
                visibility = View.VISIBLE
            }

        }

        override fun onAdFailed() {
            fragment.binding.shimmerAds.apply {
                stopShimmer()
                visibility = View.GONE
            }
            fragment.binding.llAds.visibility = View.GONE
        }

    }
}
