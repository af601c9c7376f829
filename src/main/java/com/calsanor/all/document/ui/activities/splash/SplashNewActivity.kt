/*
 * Runs the app's splash screen: it hides the system bars, sets up banner, native and interstitial
 * ads when the flow script type is 2, and configures the shared AdManager and OpenAdEcpm
 * singletons. It then starts the billing connection and gathers ad consent. Once consent is
 * settled, loadFullAdsAndNextScreen either shows an interstitial and waits for it to close, or
 * waits three seconds. Both paths end in goToNextScreen, which opens a language picker or
 * MainActivity. If the interstitial fails or times out, showOpenAdWhenAdFail tries an app open ad
 * before navigating, and finishRequested tells later ad failures that navigation has already
 * begun.
 */
package com.calsanor.all.document.ui.activities.splash

import app.ads.AdLoadCallback
import app.ads.BannerAd
import ads.AdManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import app.ui.binding.BaseSplashScreenBinding
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.models.LogEvents
import com.calsanor.ms.office.document.R
import billing.BillingService
import com.google.android.gms.ads.nativead.NativeAdView
import ads.consent.ConsentManager
import ads.consent.ConsentManager.ConsentResult
import ads.flow.FlowConfig
import app.document.util.ViewHelper
import ads.InterstitialAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import nativead.NativeAdManager
import revenue.PaidEventReporter
import splash.SplashAdCallback
import splash.SplashAdStateListener
import splash.SplashAppOpenAdCallback
import splash.SplashBillingErrorListener
import splash.SplashPurchaseQueryListener
import nativead.AdCallback
import common.AnalyticsTracker
import common.AppLogger
import app.ui.AsyncTaskRunner
import app.ui.PrefsUtils
import app.ui.AppUtils
import android.content.Intent
import app.fragments.LanguageFragment
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.ui.activities.MainActivity

class SplashNewActivity : BaseActivity(), OnViewClickListener {
    private lateinit var mBinding: BaseSplashScreenBinding
    private var bannerAd: BannerAd? = null
    /**
     * Read once from the "REMOVE_ADS" preference in onCreate; the later checks in this class read
     * the preference again instead of using this field.
     */
    var removeAds = false
    var finishRequested = false
    /**
     * Set to true once onCreate has finished setting up ads and billing, before consent is
     * handled.
     */
    var initDone = false
    /**
     * Stays null unless the script type is 2; a null loader makes loadFullAdsAndNextScreen take
     * the timed path that shows no ad.
     */
    private var fullAdLoader: InterstitialAdLoader? = null
    var splashShown = false
    var nativeAdManager: NativeAdManager? = null
    /**
     * Holds the epoch milliseconds of the last isFastClick read, so the first read compares
     * against 0 and always returns false.
     */
    private var lastClickTime = 0L

    /** True when this tap comes within a second of the previous one. */
    private val isFastClick: Boolean
        get() {
            // Every read also updates lastClickTime, so reading the property has a side effect.
            // For taps at 5000 and 5800 ms, the second read returns true because 800 is under
            // 1000.
            val now = System.currentTimeMillis()
            val fast = now - lastClickTime < 1000L
            lastClickTime = now
            return fast
        }

    /**
     * Generated once per activity instance; the same key goes to startLoadAd and to show, so show
     * looks up the ad loaded under it.
     */
    val nativeAdKey: String = ViewHelper.generateId()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnStart -> {
                if (!isFastClick) {
                    return
                }
                // The safe call does nothing when the script type was not 2 and no loader exists.
                fullAdLoader?.showLoadedAd(this)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        // The bars are hidden before super.onCreate. Transient-by-swipe behavior lets a swipe show
        // them briefly, and then they hide again.
        window.decorView.let {
            val windowInsetsController = WindowInsetsControllerCompat(window, it)
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        }

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_new)

        logEvent(LogEvents.USER_IN_SPLASH)
        removeAds = PrefsUtils.getBoolean("REMOVE_ADS", false)

        // With any other script type, bannerAd, nativeAdManager and fullAdLoader stay null, so
        // their later safe calls do nothing.
        if (FlowConfig.getScriptType() == 2) {
            bannerAd = BannerAd.create(
                arrayOf(
                    "YOUR_BANNER_AD_UNIT_ID",
                    "YOUR_BANNER_AD_UNIT_ID_FALLBACK"
                )
            )

            nativeAdManager =
                NativeAdManager.create(arrayOf("YOUR_NATIVE_AD_UNIT_ID", "YOUR_NATIVE_AD_UNIT_ID_FALLBACK"))
            nativeAdManager!!.apply {
                startLoadAd(this@SplashNewActivity, nativeAdKey)
            }
            nativeAdManager?.callback = SplashAdStateListener(this)
            fullAdLoader =  InterstitialAdLoader.create(
                arrayOf(
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_FALLBACK"
                )
            )
        }

        AnalyticsTracker.getInstance(this)
        val adManager = AdManager.getInstance()

        // re show interstitial ad
        val reloadTimer = PrefsUtils.getLong("TIMER_SHOW_FULL", 20000L)
        AppLogger.d("FbAdTimer1", "init Time..: $reloadTimer")
        adManager.reloadTimer = reloadTimer

        // open_ad_manager
        val openAdEcpm = OpenAdEcpm.getInstance()
        openAdEcpm.setAdRemoved(this.removeAds)

        // The current OpenAdEcpm limit is the default, so a missing "TIMER_SHOW_OPEN_AD"
        // preference leaves the limit unchanged.
        val timeBetweenShow = OpenAdEcpm.timeLimit
        OpenAdEcpm.timeLimit = PrefsUtils.getLong("TIMER_SHOW_OPEN_AD", timeBetweenShow)
        AppLogger.e("OpenAdEcpm", "setTimeBetween2Ad= ${OpenAdEcpm.timeLimit}")

        OpenAdEcpm.getInstance().fromSplash = true

        if (!this.removeAds) {
            // The open ad is loaded up front so showOpenAdWhenAdFail can find one ready if the
            // interstitial fails.
            OpenAdEcpm.getInstance().loadAd()
        }

        AppLogger.e("SplashNewActivity1", "start = ${System.currentTimeMillis()} ");

        mBinding.splashAnimation.let {
            resizeView(it, 611, 541)
        }

        mBinding.btnStart.let {
            resizeView(it, 500, 120)
        }

        AppUtils.setPressFeedback(mBinding.btnStart, this)

        if (FlowConfig.getScriptType() == 2) {
            val adLayout = mBinding.adLayout

            val isRemoveAds = PrefsUtils.getBoolean("REMOVE_ADS", false)
            if (!isRemoveAds) {
                bannerAd?.listener = SplashAdCallback(this)
                bannerAd?.startLoadAndShow(this, adLayout, 4)
            }
        }

        (BillingService.getInstance() as BillingService).also { billingService ->
            billingService.init(this@SplashNewActivity)
            // All listeners and the ready task are assigned before startConnection, so callbacks
            // from the connection find them set; the ready task runs queryPurchases.
            billingService.isReady = false
            billingService.errorCallback = SplashBillingErrorListener(this@SplashNewActivity)
            billingService.purchaseQueryListener = SplashPurchaseQueryListener(this@SplashNewActivity)
            billingService.onReadyTask = Runnable { billingService.queryPurchases() }
            billingService.startConnection()
        }

        AppLogger.d("SplashNewActivity1", "initFlowDone > Init DONE")
        initDone = true
        // If goToNextScreen already ran before this point, the splash finishes here.
        if (finishRequested) {
            AppLogger.e("SplashNewActivity1", "initFlowDone > Finish Activity")
            finish()
        }

        // With consent already stored, the flow goes straight to the ad step; otherwise it waits
        // for the consent callback.
        if (ConsentManager.isConsentGathered()) {
            loadFullAdsAndNextScreen()
        }else{
            // Only CONSENT, DO_NOT_CONSENT and LOAD_ERROR continue to the next step. Any other
            // result leaves the splash on screen with no navigation.
            ConsentManager.gatherConsent(this)  { result: ConsentResult ->
                when (result) {
                    ConsentResult.CONSENT, ConsentResult.DO_NOT_CONSENT, ConsentResult.LOAD_ERROR -> {
                        loadFullAdsAndNextScreen()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        // Ad resources are released before super.onDestroy; the safe calls skip ads that were
        // never created.
        bannerAd?.destroyAd()
        fullAdLoader?.destroy()
        super.onDestroy()
    }

    internal fun loadFullAdsAndNextScreen() {
        // All four conditions must hold to try an interstitial. For example, with no network the
        // else branch waits 3000 ms and then navigates.
        if (AppUtils.isNetworkAvailable(this) && !PrefsUtils.getBoolean("REMOVE_ADS", false) && AdManager.getInstance().canShowFullAd()
            && fullAdLoader != null
        ) {
            fullAdLoader?.apply {
                // The load gets up to 15000 ms before onAdTimeout fires.
                timeout = 15000L
                reloadEnabled = false
                callback = object : AdCallback() {
                    // These flags belong to this callback object: onAdTimeout sets timedOut and
                    // onAdShowed sets adShown, and onAdClosed reads both to pick its path.
                    var timedOut = false
                    var adShown = false
                    override fun onAdLoaded() {
                        logEvent(LogEvents.LOAD_FULL_SUCCESS_IN_SPLASH)
                        // A loaded ad only reveals the start button and text; the user's tap on
                        // btnStart is what calls showLoadedAd.
                        mBinding.startText.text = resources.getString(R.string.text_splash_new)
                        mBinding.btnStart.visibility = View.VISIBLE
                    }

                    override fun onPaidEvent(priceMicros: Long, currencyCode: String) {
                        AppLogger.e("SplashNewActivity1", "loadFullAdsAndNextScreen > onAdPaidEvent")
                        PaidEventReporter.report(priceMicros, currencyCode)
                    }

                    override fun onAdShowed() {
                        AppLogger.e("SplashNewActivity1", "loadFullAdsAndNextScreen > onAdShow")
                        logEvent(LogEvents.SHOW_FULL_IN_SPLASH)
                        adShown = true
                        // OpenAdEcpm is told an interstitial is on screen; both navigation paths
                        // set this back to false.
                        OpenAdEcpm.getInstance().setAdFullShowed(true)
                    }

                    override fun onAdClosed() {
                        AppLogger.e("SplashNewActivity1", "loadFullAdsAndNextScreen > onAdClosed > timeout $timedOut")
                        // A close after a timeout hands off to the open ad with the timeout flag.
                        // A normal close resets the AdManager timer only if the ad was actually
                        // shown, then navigates.
                        if (timedOut) {
                            showOpenAdWhenAdFail(true)
                        } else {
                            if (adShown) {
                                AdManager.getInstance().resetTimer()
                            }
                            goToNextScreen()
                            OpenAdEcpm.getInstance().setAdFullShowed(false)
                        }
                    }

                    override fun onAdTimeout() {
                        logEvent(LogEvents.LOAD_FULL_FAILED_TIMEOUT_SPLASH)
                        timedOut = true
                    }

                    override fun onAdFailed() {
                        AppLogger.e("SplashNewActivity1", "loadFullAdsAndNextScreen > onAdLoadFailed")
                        logEvent(LogEvents.LOAD_FULL_FAILED_SPLASH)
                        // Once navigation has been requested, a late failure is ignored so no open
                        // ad appears over the next screen.
                        if (finishRequested) {
                            return
                        }
                        showOpenAdWhenAdFail(false)
                    }
                }
                activity = this@SplashNewActivity
                // The loading dialog is turned off before showAd, and an already loaded ad that is
                // not showing signals ready right away.
                showLoadingDialog = false
                if (isAdLoaded() && !isShowing) {
                    callback.onAdLoaded()
                }
                showAd(this@SplashNewActivity)
            }
        } else {
            AppLogger.e("SplashNewActivity1", "loadFullAdsAndNextScreen > No Net | In-App | In-Timer")

            // lifecycleScope cancels this coroutine if the activity is destroyed within the 3000
            // ms, so navigation is skipped in that case.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                goToNextScreen()
            }
        }
    }

    fun goToNextScreen() {
        // The flag is set before the next screen is posted, so the onCreate check and
        // onAdLoadFailed see the exit as already requested.
        finishRequested = true
        // The next screen is posted to the UI thread, so this method works from any thread a
        // callback uses. The first run picks a language in the splash's own slot; later runs open
        // the main screen.
        runOnUiThread {
            AppLogger.e("SplashNewActivity1", "goToNextScreen > done")
            // The "datastore_choosed_language" preference decides between the language picker and
            // MainActivity.
            if (PrefsUtils.getBoolean("datastore_choosed_language", false)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                mBinding.flLanguage.visibility = View.VISIBLE
                // commitAllowingStateLoss lets the transaction commit even after the activity has
                // saved its state.
                supportFragmentManager.beginTransaction().replace(R.id.flLanguage, LanguageFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    // -----------------------------------------------------------------------
    // show ads
    fun showNativeAd(adContainer: LinearLayout, callback: AdLoadCallback?) {
        // The native view is inflated on the calling thread; the show call is posted through
        // AsyncTaskRunner.
        val nativeView: NativeAdView = coroutines.AppUtils.inflateNativeAdView(this@SplashNewActivity)
        AsyncTaskRunner.getInstance().post {
            // The caller's callback is wrapped in BaseFragment.AdListenerWrapper, and the instance
            // key finds the ad loaded in onCreate.
            nativeAdManager?.show(this, adContainer, nativeView, BaseFragment.AdListenerWrapper(callback), nativeAdKey)
        }
    }

    private fun showOpenAdWhenAdFail(fullAdTimedout: Boolean) {
        // The timeout flag is passed on to SplashAppOpenAdCallback; with no open ad available, the
        // splash navigates at once.
        if (OpenAdEcpm.getInstance().isAdAvailable) {
            AppLogger.e("SplashNewActivity1", "showOpenAdWhenAdFail > OpenAdEcpm AVAILABLE > SHOW OPEN")
            OpenAdEcpm.getInstance().callback = SplashAppOpenAdCallback(this, fullAdTimedout)
            // An activity OpenAdEcpm already holds is kept; this activity is set only when none is
            // stored.
            if (OpenAdEcpm.getInstance().currentActivity == null) {
                OpenAdEcpm.getInstance().currentActivity = this
            }
            OpenAdEcpm.getInstance().showAdIfAvailable()
        } else {
            logEvent(LogEvents.AOA_FAILED_NOT_AVAILABLE_IN_SPLASH)
            AppLogger.e("SplashNewActivity1", "showOpenAdWhenAdFail > OpenAdEcpm is not AVAILABLE")
            goToNextScreen()
            // This path clears the interstitial-showing flag, just as a normal close does.
            OpenAdEcpm.getInstance().setAdFullShowed(false)
        }
    }


}
