/*
 * Base activity without billing that applies the saved language and configures the shared open-ad
 * singleton in onCreate, skipping the open-ad setup for splash and tutorial subclasses. Subclasses
 * create the interstitial through initFullAd. Its AdStateListener reports to OpenAdEcpm whether a
 * full ad showed. showInterstitialAd checks network, the REMOVE_ADS preference and consent before
 * showing, and showInterstitialIfAllowed adds a random gate in front of it. The companion holds
 * banner loading, square image sizing and analytics logging for such activities.
 */
package com.calsanor.all.document.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ads.AdManager
import app.ads.BannerAd
import app.billing.ToggleNoOpLambda
import app.billing.ViewAdListener
import app.document.util.FullAdManager
import app.ui.AppUtils
import app.ui.PrefsUtils
import nativead.AdCallback
import common.AnalyticsTracker
import common.AppLogger
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import revenue.PaidEventReporter
import com.calsanor.all.document.models.LogEvents
import ads.consent.ConsentManager
import listeners.AdResultListener
import listeners.ConfirmCallback
import java.util.Locale

open class BaseActivityWithoutIAP : AppCompatActivity() {
    var bannerAd: BannerAd? = null
    var fullAd: FullAdManager? = null

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Puts fragment over the whole screen, on the back stack under its class name. */
    fun addFragment(fragment: Fragment) {
        val tag = fragment::class.simpleName
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, tag)
            .addToBackStack(tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentLang = PrefsUtils.getString("language", "en")
        val appLocale = Locale(currentLang)
        val config = Configuration(resources.configuration)
        config.setLocale(appLocale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // Substring match on the runtime subclass name: splash and tutorial subclasses only set
        // skipOnStart to true.
        val shouldSkipOnStart = javaClass.simpleName.let {
            it.contains("SplashNewActivity") || it.contains("TutorialActivity")
        }

        if (!shouldSkipOnStart) {
            OpenAdEcpm.getInstance().setAdRemoved(
                PrefsUtils.getBoolean("REMOVE_ADS", false)
            )
            OpenAdEcpm.getInstance().skipOnStart = false

            // This callback replaces whatever an earlier activity set on the singleton.
            OpenAdEcpm.getInstance().callback = object : AdCallback() {
                override fun onAdClosed() {
                    AppLogger.log("OpenAdEcpm", "BaseActivity: > onAdsClosed")
                    AdManager.getInstance().resetTimer()
                }

                override fun onAdShowed() {}

                override fun onShowFromBackground() {
                    AppLogger.log("OpenAdEcpm", "BaseActivity: > Show from Background")
                    val currentClassName = this@BaseActivityWithoutIAP::class.java.simpleName
                    val bundle = Bundle().apply { putString("cls_name_log", currentClassName) }
                    // Logs the name of the activity that was current when the open ad showed from
                    // the background.
                    AnalyticsTracker.getInstance(this@BaseActivityWithoutIAP).logEvent(48, bundle)
                }

                override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                    PaidEventReporter.report(valueMicros, currencyCode)
                }
            }
        } else {
            OpenAdEcpm.getInstance().skipOnStart = true
        }
    }

    override fun onDestroy() {
        if (fullAd != null) {
            AppLogger.log("FullAdEcpmUtils", "onDestroy")
            // The interstitial loader is released before the activity is torn down.
            fullAd!!.adLoader.destroy()
        }
        super.onDestroy()
    }
    fun initFullAd(vararg adUnitIds: String) {
        // Replaces any earlier fullAd without destroying its loader. The ad unit ids are passed in
        // call order.
        fullAd = FullAdManager(arrayOf(*adUnitIds))
        // Connects full-ad results to OpenAdEcpm through AdStateListener.
        fullAd!!.callback = AdStateListener()
    }

    /**
     * Show full ads
     */
    fun showInterstitialAd(callback: ConfirmCallback) {
        if (!AppUtils.isNetworkAvailable(this@BaseActivityWithoutIAP)
            || PrefsUtils.getBoolean("REMOVE_ADS", false)
        ) {
            callback.onResult(false)
            return
        }

        if (ConsentManager.canRequestAds()) {
            if (fullAd == null) {
                return
            }
            fullAd!!.showFullAd(this, callback)
        } else {
            // CONSENT, DO_NOT_CONSENT and LOAD_ERROR go on to show the ad. IGNORE reports false,
            // and other results do nothing.
            ConsentManager.gatherConsent(this) { result: ConsentManager.ConsentResult ->
                when (result) {
                    ConsentManager.ConsentResult.CONSENT,
                    ConsentManager.ConsentResult.DO_NOT_CONSENT,
                    ConsentManager.ConsentResult.LOAD_ERROR -> {
                        if (fullAd != null) {
                            fullAd!!.showFullAd(this, callback)
                        }
                    }

                    ConsentManager.ConsentResult.IGNORE -> {
                        callback.onResult(false)
                    }

                    else -> {}
                }
            }
        }
    }

    fun showInterstitialIfAllowed(callback: ConfirmCallback) {
        // The ad path is taken only when randomIndex returns 0. Any other value reports false to
        // the caller immediately.
        if (AppUtils.randomIndex() == 0) {
            showInterstitialAd(callback)
        } else {
            callback.onResult(false)
        }
    }

    class AdStateListener : AdResultListener {
        override fun onResult(value: Boolean) {
            // Passes the shown/not-shown flag on to the open-ad singleton.
            OpenAdEcpm.getInstance().setAdFullShowed(value)
        }
    }

    companion object {
        fun loadBanner(activity: BaseActivityWithoutIAP, layoutAds: LinearLayout?) {
            val onResult = ToggleNoOpLambda
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                // Clears the container before loading so old banner views are removed. Nothing
                // loads if bannerAd is unset or ads are removed.
                layoutAds?.removeAllViews()
                activity.bannerAd?.let { banner ->
                    val listener = ViewAdListener(true, layoutAds, onResult)
                    AppLogger.log("BannerAdEcpm", "startLoadAndShow > Loading ....")
                    banner.listener = listener
                    banner.startLoadAndShow(activity, layoutAds, 6)
                }
            }
        }

        fun resizeImage(activity: BaseActivityWithoutIAP, imageView: ImageView, width: Int) {
            // Produces a square: width 200 on a 1440-pixel display gives 200*1440/1080 = 266 for
            // both sides after truncation. The activity argument is not used.
            val finalWidth = width * AppUtils.getDisplayMetrics().widthPixels / 1080
            val params = imageView.layoutParams
            params.width = finalWidth
            params.height = finalWidth
        }
        fun logEvent(context:BaseActivityWithoutIAP, log: LogEvents) {
            AnalyticsTracker.getInstance(context).logEvent(null, log.name)
        }
    }
}
