/*
 * Shows a four-language picker, saves the chosen language and applies it after the Done button's
 * interstitial ad. bindRoot selects the row that matches the saved "language" preference. When the
 * network is up and ads are not removed, bindRoot also starts a native ad behind a shimmer
 * placeholder and routes row and button taps to onClick. onClick keeps languageCode and the
 * selected row in step. On Done it hands off to LanguageChangeListener, which reads languageCode
 * to save and apply the locale. onCreate registers ad units and preloads the full-screen ad before
 * the view is bound, and onDetach releases the native ad for sessionId.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadCallback
import app.documents.hide
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.FragmentLanguageBinding
import listener.OnViewClickListener
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeLanguageFragment : BaseFragment<FragmentLanguageBinding>(), OnViewClickListener {

    /**
     * Holds the pending choice: it is loaded from preferences in bindRoot, overwritten by each row
     * tap, and read by LanguageChangeListener.
     */
    var languageCode = ""

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Every flag defaults to false, so naming one selects that row and clears the other three; for
     * example, updateChecks(spain = true) leaves only ctSpain selected.
     */
    private fun updateChecks(
        english: Boolean = false,
        india: Boolean = false,
        vietNam: Boolean = false,
        spain: Boolean = false
    ) {
        binding.ctEnglish.isSelected = english
        binding.ctIndia.isSelected = india
        binding.ctVietnam.isSelected = vietNam
        binding.ctSpain.isSelected = spain
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ctEnglish -> {
                updateChecks(english = true)
                languageCode = "en"
            }

            R.id.ctIndia -> {
                updateChecks(india = true)
                languageCode = "hi"
            }

            R.id.ctVietnam -> {
                updateChecks(vietNam = true)
                languageCode = "vi"
            }

            R.id.ctSpain -> {
                updateChecks(spain = true)
                languageCode = "es"
            }

            R.id.btnDone -> {
                setTimeout(7000L)
                // The language is not saved here; LanguageChangeListener writes the preference
                // when its onResult runs.
                showInterstitial(LanguageChangeListener(this))
            }

            R.id.btnBack -> {
                // Leaves without saving, so any row taps made on this screen are discarded.
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun bindRoot(view: View) {
        setViewSize(binding.imgDone, 56, 0)
        setViewSize(binding.imgIndia, 84, 64)
        setViewSize(binding.imgVietNam, 84, 64)
        setViewSize(binding.imgEnglish, 84, 64)
        setViewSize(binding.imgSpain, 84, 64)
        setViewSize(binding.imgBack, 64, 0)
        setViewSize(binding.imgCheckEnglish, 48, 0)
        setViewSize(binding.imgCheckIndia, 48, 0)
        setViewSize(binding.imgCheckVietNam, 48, 0)
        setViewSize(binding.imgCheckSpain, 48, 0)
        // With no activity, neither the ad load nor the hiding of rlAds happens.
        activity?.let { action ->
            if (AppUtils.isNetworkAvailable(action) &&
                !PrefsUtils.getBoolean("REMOVE_ADS", false)
            ) {
                // The ad container stays hidden behind the shimmer until the ad reports loaded.
                binding.lnAds.visibility = View.GONE
                binding.shimmerLanguageAds.visibility = View.VISIBLE
                binding.shimmerLanguageAds.startShimmer()

                // Clears earlier ad views so a rebind does not stack a second ad.
                binding.lnAds.removeAllViews()
                lifecycleScope.launch(Dispatchers.Main) {
                    showNativeAd200dp(binding.lnAds, sessionId, object : AdLoadCallback {
                        override fun onAdLoaded() {
                            binding.lnAds.visibility = View.VISIBLE
                            binding.shimmerLanguageAds.stopShimmer()
                            hide(binding.shimmerLanguageAds)
                        }

                        // The shimmer is hidden but lnAds stays GONE, so a failed load leaves the
                        // area blank.
                        override fun onAdFailed() {
                            binding.shimmerLanguageAds.stopShimmer()
                            hide(binding.shimmerLanguageAds)
                        }

                        override fun onAdClicked() {
                        }
                    })
                }
            } else {
                binding.rlAds.visibility = View.GONE
            }
        }
        binding.btnBack.visibility = View.VISIBLE
        // Any code not listed below falls to else; for example, "fr" selects the English row while
        // languageCode stays "fr" until a row is tapped.
        languageCode = PrefsUtils.getString("language", "en")
        when (languageCode) {
            "hi" -> {
                updateChecks(india = true)
            }

            "vi" -> {
                updateChecks(vietNam = true)
            }

            "es" -> {
                updateChecks(spain = true)
            }

            else -> {
                updateChecks(english = true)
            }
        }
        // Each row and both buttons pass this fragment as the listener; onClick tells them apart
        // by view id.
        AppUtils.setPressFeedback(binding.ctEnglish, this)
        AppUtils.setPressFeedback(binding.ctIndia, this)
        AppUtils.setPressFeedback(binding.ctVietnam, this)
        AppUtils.setPressFeedback(binding.ctSpain, this)

        AppUtils.setPressFeedback(binding.btnDone, this)
        AppUtils.setPressFeedback(binding.btnBack, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before bindRoot, so the ad managers exist before the native ad load there and
        // before Done shows the interstitial.
        initAdManager(
            arrayOf(
                "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "YOUR_INTERSTITIAL_AD_UNIT_ID_2"
            )
        )
        initNativeAdManager(
            arrayOf(
                "YOUR_NATIVE_AD_UNIT_ID_1",
                "YOUR_NATIVE_AD_UNIT_ID_2"
            )
        )
        preloadFullAd()
    }

    override fun onDetach() {
        // Uses the same sessionId that bindRoot passed to showNativeAd200dp.
        sessionId.let { destroyNativeAd(it) }
        super.onDetach()
    }
}
