/*
 * Lets the user pick one of four language codes ("en", "hi", "vi", "es"), save it, apply it as the
 * app locale and then open MainActivity. bindRoot highlights the saved code, sets up the ad area
 * and routes taps on the four rows and Done to onClick. onClick only changes selectedLanguage and
 * the highlight until Done is pressed. When FlowConfig script type is 2, onCreate prepares a
 * full-screen ad, Done shows it through LanguageFragmentListener, and a native ad is placed in
 * lnAds while the host is SplashNewActivity. onDetach destroys that native ad unless REMOVE_ADS is
 * set.
 */
package app.fragments

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import ads.flow.FlowConfig
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.FragmentLanguageBinding
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import com.calsanor.ms.office.document.R
import ads.consent.ConsentManager
import app.documents.hide
import app.documents.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import splash.SplashNativeAdConsentCallback
import java.util.Locale

class LanguageFragment : BaseFragment<FragmentLanguageBinding>(), OnViewClickListener {

    companion object {
        /**
         * Omitted flags default to false, so one true flag selects that row and clears the other
         * three; for example updateLanguageChecks(vi = true) leaves only ctVietnam selected.
         */
        fun LanguageFragment.updateLanguageChecks(
            en: Boolean = false,
            hi: Boolean = false,
            vi: Boolean = false,
            es: Boolean = false
        ) {
            binding.ctEnglish.isSelected = en
            binding.ctIndia.isSelected = hi
            binding.ctVietnam.isSelected = vi
            binding.ctSpain.isSelected = es
        }
    }

    /**
     * Language code chosen on screen: loaded from prefs in bindRoot, changed by each row tap, and
     * written back to prefs only by applyLanguage.
     */
    var selectedLanguage = ""

    override fun getLayoutId(): Int = R.layout.fragment_language

    override fun bindRoot(view: View) {
        binding.imgDone.setViewSize(widthDp = 56, heightDp = 0)

        binding.imgIndia.setViewSize(widthDp = 84, heightDp = 64)
        binding.imgVietNam.setViewSize(widthDp = 84, heightDp = 64)
        binding.imgEnglish.setViewSize(widthDp = 84, heightDp = 64)
        binding.imgSpain.setViewSize(widthDp = 84, heightDp = 64)

        binding.imgCheckEnglish.setViewSize(widthDp = 48, heightDp = 0)
        binding.imgCheckIndia.setViewSize(widthDp = 48, heightDp = 0)
        binding.imgCheckVietNam.setViewSize(widthDp = 48, heightDp = 0)
        binding.imgCheckSpain.setViewSize(widthDp = 48, heightDp = 0)

        // The ad area is set up only for script type 2; for any other type rlAds is hidden.
        if (FlowConfig.getScriptType() == 2) {
            (activity as? SplashNewActivity)?.let { activity ->
                if (activity.splashShown) {
                    hideShimmerAds()
                    (this.activity as? SplashNewActivity)?.let { activity ->
                        if (ConsentManager.canRequestAds()) {
                            activity.nativeAdManager?.let { loader ->
                                loader.apply {
                                    adContainer = binding.lnAds
                                    adView = coroutines.AppUtils.inflateNativeAdView(activity)
                                    layoutMode = 2
                                    showAdInLayout(activity)
                                }
                            }
                        } else {
                            ConsentManager.gatherConsent(activity, SplashNativeAdConsentCallback(activity, binding.lnAds))
                        }
                    }
                } else {
                    this.activity?.let { activity ->
                        if (AppUtils.isNetworkAvailable(activity) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                            if (activity is SplashNewActivity) {
                                if (ConsentManager.canRequestAds()) {
                                    // The shimmer placeholder shows and lnAds is emptied before
                                    // LanguageAdsCoroutine runs on the main dispatcher;
                                    // lifecycleScope cancels it when the fragment's lifecycle is
                                    // destroyed.
                                    showShimmerAds()
                                    binding.lnAds.removeAllViews()
                                    lifecycleScope.launch(Dispatchers.Main, block = LanguageAdsCoroutine(activity, this))
                                } else {
                                    // Without consent, gatherConsent runs first and
                                    // LanguageAdsResultHandler receives the result.
                                    ConsentManager.gatherConsent(activity, LanguageAdsResultHandler(this, activity))
                                }
                            }
                        } else binding.rlAds.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.rlAds.visibility = View.GONE
        }

        // An unknown stored code highlights English but selectedLanguage keeps that code. For
        // example, a stored "fr" is written back as "fr" if Done is pressed without a tap.
        selectedLanguage = PrefsUtils.getString("language", "en")
        when (selectedLanguage) {
            "en" -> updateLanguageChecks(en = true)
            "hi" -> updateLanguageChecks(hi = true)
            "vi" -> updateLanguageChecks(vi = true)
            "es" -> updateLanguageChecks(es = true)
            else -> updateLanguageChecks(en = true)
        }

        // Registers this fragment as the handler for the four rows and Done, so their taps reach
        // onClick.
        AppUtils.setPressFeedback(binding.ctEnglish, this)
        AppUtils.setPressFeedback(binding.ctIndia, this)
        AppUtils.setPressFeedback(binding.ctVietnam, this)
        AppUtils.setPressFeedback(binding.ctSpain, this)
        AppUtils.setPressFeedback(binding.btnDone, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, before any Done tap, so the two unit ids and the preloaded full
        // ad are set up before showInterstitial in onClick.
        if (FlowConfig.getScriptType() == 2) {
            initAdManager(arrayOf(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2"
            ))
            preloadFullAd()
        }
        (activity as? SplashNewActivity)?.let { activity ->
            activity.supportActionBar?.hide()
            // System bars are hidden, and a swipe shows them only for a moment.
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun onDetach() {
        (activity as? SplashNewActivity)?.let {
            // The ad is destroyed by nativeAdKey before super.onDetach, while the host activity is
            // still reachable. When REMOVE_ADS is true, this is skipped.
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) it.nativeAdManager?.destroyAd(it.nativeAdKey)
        }
        super.onDetach()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens. Row taps persist nothing.
        when (v?.id) {
            R.id.ctEnglish -> {
                updateLanguageChecks(en = true)
                selectedLanguage = "en"
            }
            R.id.ctIndia -> {
                updateLanguageChecks(hi = true)
                selectedLanguage = "hi"
            }
            R.id.ctVietnam -> {
                updateLanguageChecks(vi = true)
                selectedLanguage = "vi"
            }
            R.id.ctSpain -> {
                updateLanguageChecks(es = true)
                selectedLanguage = "es"
            }
            R.id.btnDone -> {
                // For script type 2, the next step is left to LanguageFragmentListener after the
                // interstitial, with a 7000 ms timeout. Otherwise the language is applied here,
                // and finishing the host removes this screen from the back stack.
                if (FlowConfig.getScriptType() == 2) {
                    setTimeout(7000L)
                    showInterstitial(LanguageFragmentListener(this))
                } else {
                    activity?.let { activity ->
                        applyLanguage()
                        startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * For example, selectedLanguage "vi" stores true and "vi" in prefs, then sets this fragment's
     * resources to Locale("vi").
     */
    fun applyLanguage() {
        PrefsUtils.putBoolean("datastore_choosed_language", true)
        PrefsUtils.putString("language", selectedLanguage)
        resources.updateConfiguration(Configuration(resources.configuration).apply {
            setLocale(Locale(selectedLanguage))
        }, resources.displayMetrics)
    }

    fun hideShimmerAds() {
        // Stops and hides only the shimmer; lnAds visibility is not changed here.
        binding.shimmerLanguageAds.stopShimmer()
        binding.shimmerLanguageAds.hide()
    }

    fun showShimmerAds() {
        // lnAds stays hidden while the shimmer runs.
        binding.lnAds.hide()
        binding.shimmerLanguageAds.show()
        binding.shimmerLanguageAds.startShimmer()
    }
}
