/*
 * Fills the exit screen's ad area with either a native ad or a collapsible banner, and wires the
 * stay and exit buttons. The choice comes from the "ab_exit" preference, which defaults to native.
 * onCreate creates the loader for the chosen type, and setupViews shows the matching shimmer
 * placeholder and requests the ad. Nothing ad-related happens unless FlowConfig.getScriptType()
 * returns 2. In setupViews, the whole ad area is also hidden when there is no network or
 * "REMOVE_ADS" is true.
 */
package ui.exit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.BannerAd
import app.ads.AdLoadCallback
import ads.flow.FlowConfig
import app.ui.binding.FragmentExitBaseBinding
import nativead.NativeAdManager
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.documents.hide
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.TypeADS
import com.calsanor.ms.office.document.R

class ExitFragment : BaseFragment<FragmentExitBaseBinding>() {

    companion object {
        const val NO_ADS: Int = 0
    }

    override fun setupViews() {
        // Any script type other than 2 hides the ad container and skips loading entirely.
        if (FlowConfig.getScriptType() != 2) {
            binding.rlAds.visibility = View.GONE
            return
        }
        val abAds = PrefsUtils.getString("ab_exit", TypeADS.NATIVE.toString())
        // Any non-empty value other than NATIVE takes the banner path. An empty string falls
        // through to the native path, just like a missing preference.
        if (abAds != TypeADS.NATIVE.toString() && !abAds.isEmpty()) {
            //BANNER_COLLAPSE
            binding.shimmerAdsNative.rlRoot.visibility = View.GONE
            binding.shimmerAdsBanner.rlRoot.visibility = View.VISIBLE
            // A detached fragment has no activity, so this returns with the placeholders switched
            // but nothing requested.
            val activity = getActivity() ?: return
            if (AppUtils.isNetworkAvailable(activity) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                showExitBanner(
                    this,
                    binding.lnAds,
                    binding.rootLayout
                ) { isLoaded: Boolean ->
                    if (isLoaded) {
                        // A loaded banner replaces the shimmer. On false, the shimmer is restarted
                        // and kept visible as the placeholder.
                        binding.shimmerAds.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                    } else {
                        binding.shimmerAds.apply {
                            startShimmer()
                            visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.rlAds.visibility = View.GONE
            }
            return
        }
        //NATIVE ADS
        binding.shimmerAdsBanner.rlRoot.visibility = View.GONE
        binding.shimmerAdsNative.rlRoot.visibility = View.VISIBLE
        val activity = getActivity() ?: return
        if (AppUtils.isNetworkAvailable(activity) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            // lifecycleScope is cancelled when the fragment is destroyed, so the delayed request
            // is dropped if the screen closes within the 200 ms wait.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(200)
                showNativeAd200dpHome(
                    binding.lnAds, sessionId,
                    object : AdLoadCallback {
                        // Both hide the shimmer placeholder; a loaded ad shows in lnAds.
                        override fun onLoadStart() {
                            hide(binding.shimmerAds)
                        }

                        override fun onAdLoaded() {
                            hide(binding.shimmerAds)
                        }

                        override fun onAdFailed() {}
                    })
            }
        } else {
            binding.rlAds.visibility = View.GONE
        }
    }

    override fun setupListeners() {
        AppUtils.setPressFeedback(binding.tvStayHere, ContinueClickListener(this))
        AppUtils.setPressFeedback(binding.tvExitNow, ExitClickListener(this))
    }

    override fun setupObservers() {}

    override fun setupData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same gate as setupViews, so no loader is created unless the script type is 2.
        if (FlowConfig.getScriptType() != 2) return
        val adBreakExit = PrefsUtils.getString("ab_exit", TypeADS.NATIVE.toString())
        // An empty "ab_exit" matches neither branch and creates no loader, although setupViews
        // still takes the native path for it.
        if (adBreakExit == TypeADS.NATIVE.toString()) {
            nativeAdManager = NativeAdManager.create(
                arrayOf(
                    "YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2"
                )
            )
        } else if (adBreakExit == TypeADS.BANNER_COLLAPSE.toString()) {
            bannerAd =
                BannerAd.create(arrayOf("YOUR_BANNER_AD_UNIT_ID_1", "YOUR_BANNER_AD_UNIT_ID_2"))
        }
    }

    override fun bindRoot(view: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exit
    }
}
