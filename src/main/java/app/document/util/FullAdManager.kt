/*
 * Decides whether to show a full-screen interstitial and drives it: showFullAd checks the network,
 * the REMOVE_ADS preference and the timer gate, then either shows an already loaded ad after a
 * short dialog or starts a load that shows the ad when ready. FullAdCallback receives the loader's
 * events, dismisses the dialog and reports outcomes through notifyResult and the caller's
 * ConfirmCallback. lastShowResult is shared state between the two: it is set true when the ad
 * shows and read when it closes or fails.
 */
package app.document.util

import android.app.Activity
import android.os.Bundle

import nativead.AdCallback
import common.AnalyticsTracker
import common.AppLogger

import revenue.PaidEventReporter

import app.ui.AppUtils
import app.ui.AsyncTaskRunner
import app.ui.DialogManager
import app.ui.PrefsUtils

import ads.InterstitialAdLoader

import listeners.AdResultListener
import listeners.ConfirmCallback

import ads.AdManager

/**
 * Wraps one InterstitialAdLoader for the given unit IDs. autoLoad is off, so ads load only through showFullAd
 * or startLoadAd.
 */
class FullAdManager(adUnitIds: Array<String>) {

    /**
     * When true, showFullAd skips the AdManager.canShowFullAd check.
     */
    var timerExpired = false
    /**
     * Outcome of the last notifyResult call; FullAdCallback hands it to the ConfirmCallback before
     * resetting it.
     */
    var lastShowResult = false
    var callback: AdResultListener? = null
    var adLoader: InterstitialAdLoader

    init {
        AppLogger.d("FullAdEcpmUtils", "FullAdEcpmUtils Init Ad")
        adLoader = InterstitialAdLoader.create(adUnitIds)
        adLoader.timeout = 5000L
        adLoader.reloadEnabled = false
    }

    fun notifyResult(result: Boolean) {
        lastShowResult = result
        callback?.onResult(result)
    }

    fun showFullAd(activity: Activity, confirm: ConfirmCallback?) {
        val isNetworkAvailable = AppUtils.isNetworkAvailable(activity)
        // 1: CHECK CONDITION TO SHOW AD
        if (!isNetworkAvailable || PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            AppLogger.d("FullAdEcpmUtils", "showFullAd > No Network or App is REMOVE_AD")
            notifyResult(false)
            confirm?.onResult(false)
        }
        // 2.1: CHECK TIMER TRIGGER
        else if (timerExpired || AdManager.getInstance().canShowFullAd()) {
            // 2.2: SHOW OR NOT SHOW AD
            notifyResult(false)
            // lastShowResult was reset to false just above, so a failure before any show reports
            // false to confirm.
            val adCallback = FullAdCallback(activity, confirm, this)

            // 3: CHECK AD COMBINED
            if (adLoader.ad != null) {
                AppLogger.d("FullAdEcpmUtils", "checkAndShow > isAdAvailable TRUE")
                // The dialog stays up until FullAdCallback dismisses it on show, failure or close.
                DialogManager.createDialog(activity)
                // A ready ad is shown after the 800 delay, with the dialog already up.
                AsyncTaskRunner.getInstance().delayedCallback({
                    adLoader.callback = adCallback
                    adLoader.showLoadedAd(activity)
                }, 800L)
            }
            // Not available, start loading
            else {
                AppLogger.d("FullAdEcpmUtils", "checkAndShow > isAdAvailable FALSE")

                // The loading dialog opens before the callback is attached, and the callback is
                // attached before startLoadAndShowAd so load events reach FullAdCallback.
                if (adLoader.showLoadingDialog) adCallback.onLoadStart()

                adLoader.callback = adCallback
                adLoader.startLoadAndShowAd(activity)
            }
        } else {
            AppLogger.d("FullAdEcpmUtils", "showFullAd > Timer > IN TIME > NOT SHOW")
            // Gate closed: the caller gets false at once and no load starts.
            notifyResult(false)
            confirm?.onResult(false)
        }
    }

    /**
     * Preloads without showing: pendingShow is cleared first, and if a load is already running
     * with a loading dialog, the loader's current callback is told the load started.
     */
    fun startLoadAd(activity: Activity) {
        AppLogger.d("FullAdEcpmUtils", "startLoadAd()")
        adLoader.activity = activity
        adLoader.pendingShow = false
        if (adLoader.isLoading() && adLoader.showLoadingDialog) {
            adLoader.callback.onLoadStart()
        }
        adLoader.loadAd(activity)
    }

    class FullAdCallback(
        val activity: Activity,
        val confirm: ConfirmCallback?,
        val manager: FullAdManager
    ) : AdCallback() {

        override fun onLoadStart() {
            AppLogger.i("FullAdEcpmUtils", "onAdLoading")
            if (AppUtils.isNetworkAvailable(activity)) {
                DialogManager.createDialog(activity)
            }
        }

        override fun onPaidEvent(micros: Long, currencyCode: String) {
            PaidEventReporter.report(micros, currencyCode)
        }

        /**
         * confirm gets lastShowResult before it is reset, so a failure after a show reports true
         * and one before reports false.
         */
        override fun onAdFailed() {
            AppLogger.i("FullAdEcpmUtils", "onAdLoadFailed")
            DialogManager.dismissAll(activity)
            confirm?.onResult(manager.lastShowResult)
            manager.notifyResult(false)
        }

        /**
         * Only logs; it dismisses no dialog and calls no confirm.
         */
        override fun onAdTimeout() {
            AppLogger.i("FullAdEcpmUtils", "onAdTimeout")
        }

        override fun onAdShowed() {
            AppLogger.i("FullAdEcpmUtils", "onAdShow")
            DialogManager.dismissAll(activity)
            manager.notifyResult(true)
            val bundle = Bundle()
            val className = activity::class.simpleName
            bundle.putString("cls_name_log", className)
            AnalyticsTracker.getInstance(activity).logEvent(45, bundle)
        }

        override fun onAdClosed() {
            AppLogger.i("FullAdEcpmUtils", "onAdClosed")
            DialogManager.dismissAll(activity)
            // lastShowResult has been true since onAdShowed, so the caller learns the ad was seen
            // before the value is reset.
            confirm?.onResult(manager.lastShowResult)
            manager.notifyResult(false)
        }

    }

}
