/*
 * Base activity for document viewing that manages an optional interstitial (fullAd) and banner
 * (bannerAd), both assigned by subclasses. Interstitial loading and showing both check network,
 * the REMOVE_ADS preference and ad consent first. If consent cannot yet be requested, it is
 * gathered and the ad action proceeds for any result except IGNORE or unlisted ones. The language
 * and open-ad setup lives in applyLanguageAndAds, which this class never calls itself, so
 * subclasses must call it. onDestroy releases the interstitial loader before the activity goes
 * away.
 */
package com.calsanor.all.document.base

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ads.AdManager
import app.ads.BannerAd
import app.billing.AdLoadingListener
import app.billing.OpenAdCallback
import app.billing.ToggleNoOpLambda
import app.document.util.FullAdManager
import app.ui.AlertHelper
import app.ui.AppUtils
import app.ui.PrefsUtils
import common.AppLogger
import common.AnalyticsTracker
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.calsanor.all.document.models.LogEvents
import com.calsanor.ms.office.document.R
import ads.consent.ConsentManager
import listeners.ConfirmCallback
import loadingscreen.LoadingPdfFragment
import java.util.Locale

open class BaseActivityViewDocument : AppCompatActivity() {
    var bannerAd: BannerAd? = null
    var fullAd: FullAdManager? = null

    /** Set when all-files access is asked for in Settings; onResume then resumes the pending open or delete. */
    @JvmField var waitingForManageStorage = false

    /**
     * Nothing happens when offline, when ads are removed or when fullAd is null. Loading waits for
     * consent gathering if consent is still needed.
     */
    fun preloadFullAd() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                if (ConsentManager.canRequestAds()) {
                    if (fullAd != null) {
                        fullAd!!.startLoadAd(this@BaseActivityViewDocument)
                    }
                } else {
                    // LOAD_ERROR, CONSENT and DO_NOT_CONSENT all proceed to load. Every other
                    // result, including IGNORE, loads nothing.
                    ConsentManager.gatherConsent(this@BaseActivityViewDocument) { result ->
                        when (result) {
                            ConsentManager.ConsentResult.LOAD_ERROR,
                            ConsentManager.ConsentResult.CONSENT,
                            ConsentManager.ConsentResult.DO_NOT_CONSENT -> {
                                if (fullAd != null) {
                                    fullAd!!.startLoadAd(this@BaseActivityViewDocument)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun resetAdTimer() {
        AdManager.getInstance().resetTimer()
    }

    fun showInterstitialAd(callback: ConfirmCallback) {
        // Reports false at once when offline or when ads are removed, so the caller can continue
        // without an ad.
        if (!AppUtils.isNetworkAvailable(this@BaseActivityViewDocument) || PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            callback.onResult(false)
            return
        }

        if (ConsentManager.canRequestAds()) {
            if (fullAd != null) {
                fullAd!!.showFullAd(this@BaseActivityViewDocument, callback)
            }
        } else {
            ConsentManager.gatherConsent(this@BaseActivityViewDocument) { result ->
                when (result) {
                    ConsentManager.ConsentResult.LOAD_ERROR,
                    ConsentManager.ConsentResult.CONSENT,
                    ConsentManager.ConsentResult.DO_NOT_CONSENT -> {
                        if (fullAd != null) {
                            fullAd!!.showFullAd(this@BaseActivityViewDocument, callback)
                        }
                    }

                    // With IGNORE the caller is told that no ad was shown.
                    ConsentManager.ConsentResult.IGNORE -> {
                        callback.onResult(false)
                    }

                    else -> {}
                }
            }
        }
    }


    fun applyLanguageAndAds() {
        val currentLang = PrefsUtils.getString("language", "en")
        val locale = Locale(currentLang)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Only the splash class name is checked here, unlike the base activities that also skip
        // the tutorial. When the name matches, skipOnStart is left as it was.
        val shouldSkipOnStart = this@BaseActivityViewDocument.javaClass.simpleName.let {
            it.contains("SplashNewActivity")
        }

        if (!shouldSkipOnStart) {
            OpenAdEcpm.getInstance().setAdRemoved(
                PrefsUtils.getBoolean("REMOVE_ADS", false)
            )
            OpenAdEcpm.getInstance().skipOnStart = false

            // The callback is replaced on the shared singleton, so the last activity to call this
            // owns it.
            OpenAdEcpm.getInstance().callback = OpenAdCallback(this)
        }

    }
    override fun onDestroy() {
        if (fullAd != null) {
            AppLogger.log("FullAdEcpmUtils", "onDestroy")
            // The loader is destroyed before super.onDestroy, while the activity is still valid.
            fullAd!!.adLoader.destroy()
        }
        super.onDestroy()
    }
    fun setAdTimeout(timeoutMs: Long) {
        if (fullAd != null) {
            // No effect when fullAd has not been assigned.
            fullAd!!.adLoader.timeout = timeoutMs
        }
    }

    fun addFragment(fragment: LoadingPdfFragment) {
        val ft = supportFragmentManager.beginTransaction()
        // The tag is always the LoadingPdfFragment class name, so currentFragment can find it at
        // the top of the back stack.
        val tag: String? = LoadingPdfFragment::class.simpleName
        ft.add(R.id.flRoot, fragment, tag)
        ft.addToBackStack(tag)
        ft.commitAllowingStateLoss()
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    fun resizeImageView(v: ImageView, width: Int, height: Int, statusBar: Boolean) {
        // With statusBar set, scaling uses a base of 1920 instead of 1080. For example, a
        // 1080-pixel display with width 100 gives 1080*100/1920 = 56 after truncation, and with
        // height 0 the height is also 56.
        val originalWidth = if (statusBar) 1920 else 1080
        val scaleWidth = AppUtils.getDisplayMetrics().widthPixels * width / originalWidth
        val scaleHeight = if (height == 0) scaleWidth else height * scaleWidth / width
        val params = v.layoutParams.apply {
            this.width = scaleWidth
            this.height = scaleHeight
        }
    }


    fun destroyBannerAd() {
        // The banner is destroyed only while ads are not removed.
        if(!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            bannerAd?.destroyAd()
        }
    }
    /**
     * Get current fragment
     *
     * @return Fragment
     */
    val currentFragment: Fragment?
        get() {
            var f: Fragment? = null
            val backStackCount = supportFragmentManager.backStackEntryCount
            if (backStackCount > 0) {
                // Assumes the back-stack name equals the fragment tag, which addFragment ensures.
                // Returns null when the stack is empty.
                val tag = supportFragmentManager.getBackStackEntryAt(backStackCount - 1).name
                f = supportFragmentManager.findFragmentByTag(tag)
            }
            return f
        }

    fun dismissDeletingDialog() {
        val helper = AlertHelper.getInstance()

        // Skips the dismissal when the activity is finishing.
        if (isFinishing) {
            return
        }

        runOnUiThread {
            // The "deleting" progress dialog, when one is up, goes away.
            helper.progressDialog?.dismiss()
        }
    }
    companion object {
        fun logEvent(context: BaseActivityViewDocument, log: LogEvents) {
            AnalyticsTracker.getInstance(context).logEvent(null, log.name)
        }
        fun loadBanner(activity: BaseActivityViewDocument, layoutAds: LinearLayout?) {
            // The banner container is cleared first so repeated calls do not stack old views.
            // Nothing happens if bannerAd was never assigned.
            val onResult = ToggleNoOpLambda
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                layoutAds?.removeAllViews()
                activity.bannerAd?.let { banner ->
                    val listener = AdLoadingListener(true, layoutAds, onResult)
                    AppLogger.log("BannerAdEcpm", "startLoadAndShow > Loading ....")
                    banner.listener = listener
                    banner.startLoadAndShow(activity, layoutAds, 6)
                }
            }
        }

    }


}
