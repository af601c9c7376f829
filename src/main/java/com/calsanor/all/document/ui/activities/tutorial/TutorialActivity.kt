/*
 * Runs the first-launch tutorial: it waits for remote config, gets ad consent, may show an
 * app-open ad, then pages through four tutorial screens. onCreate builds a proceed step and hands
 * it to ConfigReadyCallback, reached at once when the shared FlowState is ready, or else after the
 * config fetch completes, fails or times out. proceed reaches showAdThenContinue, directly or
 * through ConsentCallback, and every ad path ends in showTutorialPages. That method loads the full
 * and native ads and builds the pager, or opens the splash screen once the first-install flag is
 * cleared.
 */
package com.calsanor.all.document.ui.activities.tutorial

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import nativead.AdCallback
import common.AppLogger
import app.document.util.ViewHelper
import revenue.PaidEventReporter
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import app.ui.binding.BaseTutorialBinding
import app.billing.ConsentFullAdLoader
import com.calsanor.all.document.base.BaseActivityWithoutIAP
import com.calsanor.all.document.models.AdHouse
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import com.calsanor.ms.office.document.R
import com.google.gson.Gson
import ads.consent.ConsentManager
import dialog.LoadingDialog
import ads.flow.FlowCompleteListener
import ads.flow.FlowConfig
import ads.flow.FlowFailureListener
import ads.flow.FlowState
import ads.flow.FlowTimeoutTask
import ads.flow.TimeoutScheduler
import intro.ConfigReadyCallback
import intro.OpenAdLoadListener
import intro.PageChangeListener
import intro.TutorialFinishFragment
import intro.TutorialPageFour
import intro.TutorialPageItem
import intro.TutorialPageOne
import intro.TutorialPageThree
import intro.TutorialPageTwo
import intro.TutorialPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import nativead.NativeAdManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.AppUtils
import app.ui.PrefsUtils

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class TutorialActivity : BaseActivityWithoutIAP(), OnViewClickListener {
    /**
     * Set in onCreate; later code reads it through ?. or !!, and loadNativeAds returns early when
     * it is null.
     */
    var mBinding: BaseTutorialBinding? = null
    private val tag = TutorialActivity::class.simpleName.toString()
    private val tutorialPages = ArrayList<TutorialPageItem>()
    private var pagerAdapter: TutorialPagerAdapter? = null

    private var shouldShowAd = true

    private var loadingDialog: LoadingDialog? = null

    private var configTimeout: TimeoutScheduler = TimeoutScheduler()

    private var nativeAdManager: NativeAdManager? = null
    /**
     * One key per activity instance: loadNativeAds shows the native ad under it and onDestroy
     * destroys it under the same key.
     */
    private val nativeAdKey: String = ViewHelper.generateId()

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        super.onCreate(savedInstanceState)

        mBinding = BaseTutorialBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        loadingDialog = LoadingDialog(this)
        val adMobNativeIds = arrayOf(
            "YOUR_NATIVE_AD_UNIT_ID_1",
            "YOUR_NATIVE_AD_UNIT_ID_2"
        )

        nativeAdManager = NativeAdManager.create(adMobNativeIds)

        initFullAd(
            "YOUR_INTER_AD_UNIT_ID_1",
            "YOUR_INTER_AD_UNIT_ID_2"
        )
        // Runs once config is ready. With consent already gathered, it hides the icon and goes
        // straight to the ad step. Otherwise it marks consent as requested and asks for it, and
        // ConsentCallback goes on to showAdThenContinue unless the result is IGNORE.
        val proceed: () -> Unit = {
            if (ConsentManager.isConsentGathered()) {
                mBinding?.iconImage?.visibility = View.GONE
                showAdThenContinue(this)
            } else {
                ConsentManager.consentRequested = true
                ConsentManager.gatherConsent(this, ConsentCallback(this))
            }
        }
        // FlowState is shared across activity instances and created lazily, so a recreated
        // activity reuses its state.
        if (FlowState.instance == null) {
            FlowState.instance = FlowState()
        }
        val flowState = FlowState.instance
        val readyCallback = ConfigReadyCallback(proceed, this)
        // If config is already fetched, continue now. Otherwise a fetch starts with listeners and
        // a timeout for this instance, also when a recreated activity finds one still running.
        if (flowState.ready) {
            readyCallback.onConfigReady(flowState.config)
        } else {
            AppLogger.log("e", ">> start checkFirebase")
            if (flowState.config == null) {
                flowState.config = FirebaseRemoteConfig.getInstance()
            }
            // Flags are reset and fetching is set before the fetch, so a second onCreate during
            // the fetch does not start another.
            flowState.configLoaded = false
            flowState.timedOut = false
            flowState.fetching = true
            // Both listeners are bound to this activity, so they are removed when it stops, and a
            // fetch that ends later reaches neither of them.
            flowState.config.fetchAndActivate()
                .addOnCompleteListener(this, FlowCompleteListener(flowState, readyCallback))
                .addOnFailureListener(this, FlowFailureListener(flowState, readyCallback))
            // give up waiting for the remote config after 3 seconds
            val timeoutTask = FlowTimeoutTask(flowState, readyCallback)
            // Posted on the main thread's looper and never removed, so it runs 3000 ms later even
            // when the fetch has already finished.
            Handler().postDelayed(timeoutTask, 3000L)
        }
    }

    companion object {
        private const val initialIndex = 0
        /**
         * Resets the shared open-ad instance first: start-skip off, the ad-removed flag from
         * REMOVE_ADS, and a load listener for this activity. An available ad goes to showOpenAd.
         * Otherwise, when online with ads enabled, a load starts and the pages are shown at once
         * without waiting for it. Offline or with ads removed, the pages are shown directly.
         */
        fun showAdThenContinue(activity: TutorialActivity) {
            OpenAdEcpm.getInstance().skipOnStart = false
            OpenAdEcpm.getInstance().setAdRemoved(PrefsUtils.getBoolean("REMOVE_ADS", false))
            OpenAdEcpm.getInstance().loadListener = OpenAdLoadListener(activity)
            if (OpenAdEcpm.getInstance().isAdAvailable) {
                AppLogger.log(
                    activity.tag, "Open availability"
                )
                activity.showOpenAd()
            } else {
                if (AppUtils.isNetworkAvailable(
                        activity
                    ) && !PrefsUtils.getBoolean("REMOVE_ADS", false)
                ) {
                    OpenAdEcpm.getInstance().loadAd()
                    activity.runOnUiThread {
                        activity.showTutorialPages()
                    }

                } else {
                    activity.showTutorialPages()
                }
            }
        }

        /**
         * Picks one entry uniformly and stores it as JSON under CACHE_AD_HOUSE, replacing the
         * previous one. For three entries the range is 0..2. An empty list gives 0..-1, on which
         * random() throws NoSuchElementException.
         */
        fun cacheRandomAdHouse(listAdHouse: ArrayList<AdHouse>) {
            val adHouseRandom = (0..listAdHouse.size - 1).random()
            val json = Gson().toJson(listAdHouse[adHouseRandom])
            Log.i("dev_tag", "cacheAdHouse: $json")
            PrefsUtils.putString("CACHE_AD_HOUSE", json)

        }
    }

    override fun onDestroy() {
        nativeAdManager?.destroyAd(nativeAdKey)
        super.onDestroy()
    }

    /**
     * Clears the full-ad-shown flag and stoppedActivity on the shared instance, then checks
     * availability again; with no ad, the pages are shown immediately.
     */
    private fun showOpenAd() {
        OpenAdEcpm.getInstance().setAdFullShowed(false)
        OpenAdEcpm.getInstance().stoppedActivity = null
        if (OpenAdEcpm.getInstance().isAdAvailable) {
            AppLogger.log(
                tag, "OpenAdEcpm AVAILABLE > SHOW OPEN"
            )
            // Replaces any callback already set on the shared instance; paid events go to
            // PaidEventReporter as value in micros plus currency code.
            OpenAdEcpm.getInstance().callback = object : AdCallback() {
                override fun onAdClosed() {
                    AppLogger.log(tag, "OpenAdEcpm LOADED > SHOW close")
                    showTutorialPages()
                }

                override fun onAdShowFailed() {
                    AppLogger.log(tag, "OpenAdEcpm LOADED > SHOW fail")
                    showTutorialPages()

                }

                override fun onAdShowed() {
                    AppLogger.log(tag, "OpenAdEcpm LOADED > SHOW done")
                }

                override fun onPaidEvent(
                    valueMicros: Long, currencyCode: String
                ) {
                    PaidEventReporter.report(valueMicros, currencyCode)
                }
            }
            // An activity already registered on the shared instance is kept; this one is set only
            // when none is.
            if (OpenAdEcpm.getInstance().currentActivity == null) {
                OpenAdEcpm.getInstance().currentActivity = this
            }
            AppLogger.log(
                tag, "current Activity = " + OpenAdEcpm.getInstance().currentActivity
            )
            // The pages appear only from onAdClosed or onAdShowFailed above.
            OpenAdEcpm.getInstance().showAdIfAvailable()
        } else {
            AppLogger.log(
                tag, "OpenAdEcpm is not AVAILABLE >dont SHOW OPEN"
            )
            showTutorialPages()
        }


    }

    class NoOpAdListener : AdCallback() {
        override fun onAdFailed() {}
        override fun onAdClosed() {}
        override fun onAdLoaded() {}
    }

    private fun showTutorialPages() {
        // A no-op listener replaces the one set in showAdThenContinue before this new load, so the
        // load's result triggers nothing here.
        OpenAdEcpm.getInstance().loadListener = NoOpAdListener()
        OpenAdEcpm.getInstance().loadAd()
        mBinding?.iconImage?.visibility = View.GONE
        // Defaults to true, so the tutorial keeps showing until onClick clears the flag on the
        // last page (script type other than 2); after that this method opens SplashNewActivity and
        // finishes.
        val firstInstall = PrefsUtils.getBoolean("is_first_install_app", true)
        if (firstInstall) {
            // The full ad loads only with ads enabled and a network. Without consent, consent is
            // requested first and ConsentFullAdLoader gets the result.
            if (!PrefsUtils.getBoolean("REMOVE_ADS", false) && AppUtils.isNetworkAvailable(this)) {
                if (ConsentManager.isConsentGathered()) {
                    fullAd?.startLoadAd(this)
                } else {
                    ConsentManager.gatherConsent(this, ConsentFullAdLoader(this))

                }


            }
            // The same two conditions decide the native ad; without it, the shimmer is stopped and
            // both the shimmer and the ad container are hidden.
            if (AppUtils.isNetworkAvailable(this) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                // Started on the main dispatcher within lifecycleScope, so it does not start once
                // the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main) { loadNativeAds(this@TutorialActivity) }
            } else {
                AppLogger.logDebug("dev_native", "no native")
                mBinding!!.shimmerLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                mBinding!!.contentLayout.visibility = View.GONE
            }
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            // Four pages in order, so the last index that onClick compares against is 3.
            with(tutorialPages) {
                add(TutorialPageItem(TutorialPageOne()))
                add(TutorialPageItem(TutorialPageTwo()))
                add(TutorialPageItem(TutorialPageThree()))
                add(TutorialPageItem(TutorialPageFour()))
            }
            pagerAdapter = TutorialPagerAdapter(this, tutorialPages)
            // The pager opens at index 0. The dots indicator is bound after the adapter is set,
            // and PageChangeListener gets every page change.
            mBinding?.tipPager?.apply {
                adapter = pagerAdapter
                setCurrentItem(initialIndex)
                mBinding?.dotsIndicator?.setViewPager2(this)
                registerOnPageChangeCallback(PageChangeListener(this@TutorialActivity, this@apply))
            }
            AppUtils.setPressFeedback(mBinding?.tvNext, this)
        } else {
            AppLogger.logDebug(tag, "open splash")
            val intent = Intent(this, SplashNewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            finish()
        }

    }


    /** Shows a native ad under the pages, with the shimmer while it loads; both go away if none comes. */
    private fun loadNativeAds(activity: TutorialActivity) {
        val binding = mBinding ?: return
        nativeAdManager?.show(activity, binding.contentLayout, coroutines.AppUtils.inflateNativeAdView(activity), object : AdCallback() {
            override fun onAdLoaded() {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }

            override fun onAdFailed() {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }
        }, nativeAdKey)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvNext -> {
                // True only on the final page: with four pages, currentItem must be 3. A null
                // binding yields null, which never matches, so the click counts as a middle page
                // and the apply below does nothing.
                val isLastStep = mBinding?.tipPager?.currentItem == pagerAdapter!!.itemCount - 1
                if (isLastStep) {
                    // Script type 2 shows the finish fragment and leaves the first-install flag
                    // set. Any other type clears it, so the next launch goes from
                    // showTutorialPages straight to the splash screen.
                    if (FlowConfig.getScriptType() == 2) {
                        // kịch bản loại 2 thì show tutorial finish fragment
                        addFragment(TutorialFinishFragment(this))
                    } else {
                        PrefsUtils.putBoolean("is_first_install_app", false)
                        startActivity(Intent(this, SplashNewActivity::class.java))
                        finish()
                    }
                } else {
                    mBinding?.tipPager?.apply { setCurrentItem(currentItem + 1, true) }
                }
            }
        }
    }
}
