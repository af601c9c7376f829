/*
 * The loader works through its ad units in order. loadAd asks for adUnitIds[unitIndex], and each
 * failure moves on to the next unit and retries. The first fill stores the ad and resets the index
 * to 0. showAd sets pendingShow, so a load that finishes later shows the ad at once. showLoadedAd
 * attaches full-screen callbacks that clear the ad and, when reloadEnabled is set, start the next
 * load after dismissal. The timeout runnable on the main-thread handler only reports the timeout
 * and clears pendingShow. It does not stop the load, which can still store an ad afterwards.
 */
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import common.AppLogger
import nativead.AdCallback

/**
 * Loads an interstitial from the first of its ad units that fills, and shows it. Events go to callback;
 * a load that takes longer than timeout milliseconds reports onAdTimeout and no longer shows.
 */
class InterstitialAdLoader private constructor(private val adUnitIds: Array<String>) {
    var timeout = 0L
    var reloadEnabled = true
    var showLoadingDialog = false
    var pendingShow = false
    var activity: Activity? = null
    var callback: AdCallback = object : AdCallback() {}
    var ad: InterstitialAd? = null
    var isShowing = false
    /**
     * True from the start of a request until a unit fills or the last unit fails; while it is
     * true, loadAd returns at once.
     */
    private var loading = false
    private var unitIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutTask = Runnable {
        if (loading) {
            AppLogger.d(TAG, "load > timeout")
            pendingShow = false
            callback.onAdTimeout()
        }
    }

    fun isAdLoaded() = ad != null

    fun isLoading() = loading

    fun loadAd(activity: Activity) {
        // Also returns while an ad is held, so a new load starts only after the ad is cleared by
        // dismissal, by a failed show or by destroy.
        if (loading || ad != null) return
        loading = true
        callback.onLoadStart()
        // A timeout of zero disables the task. Each retry on the next unit posts the task again
        // while the earlier posts stay queued, so the first post still fires timeout ms after the
        // first request unless a fill or a final failure removes them all.
        if (timeout > 0) handler.postDelayed(timeoutTask, timeout)
        InterstitialAd.load(activity, adUnitIds[unitIndex], AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loaded: InterstitialAd) {
                    handler.removeCallbacks(timeoutTask)
                    loading = false
                    unitIndex = 0
                    ad = loaded
                    callback.onAdLoaded()
                    // Shows with the activity of the loadAd call that is running. When showAd
                    // arrived during a load started with another activity, that earlier activity
                    // is the one passed.
                    if (pendingShow) showLoadedAd(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                    // With three units, failures on units 0 and 1 retry on units 1 and 2, and a
                    // failure on unit 2 ends in the else branch below.
                    unitIndex++
                    if (unitIndex < adUnitIds.size) {
                        loadAd(activity)
                    } else {
                        AppLogger.d(TAG, "load > failed on every unit: ${error.message}")
                        handler.removeCallbacks(timeoutTask)
                        // Reset so the next loadAd starts again from the first unit.
                        unitIndex = 0
                        pendingShow = false
                        callback.onAdFailed()
                    }
                }
            })
    }

    /** Shows the ad as soon as it is loaded, loading it first when needed. */
    fun showAd(activity: Activity) {
        // Set before any load starts, so onAdLoaded knows to show the ad.
        pendingShow = true
        if (ad != null) showLoadedAd(activity) else loadAd(activity)
    }

    fun startLoadAndShowAd(activity: Activity) = showAd(activity)

    fun showLoadedAd(activity: Activity) {
        // With no loaded ad nothing happens, and pendingShow keeps the value it had.
        val loaded = ad ?: return
        pendingShow = false
        // The callbacks are set for each show, so they capture this activity for the reload after
        // dismissal.
        loaded.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowing = true
                callback.onAdShowed()
            }

            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                // Cleared before onAdClosed, so the callback sees isAdLoaded as false and loadAd
                // is not blocked by the old ad.
                ad = null
                callback.onAdClosed()
                if (reloadEnabled) loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show drops the ad without starting a reload, whatever reloadEnabled
                // holds.
                ad = null
                callback.onAdFailed()
            }
        })
        // valueMicros is the revenue in millionths of the currency unit.
        loaded.setOnPaidEventListener { callback.onPaidEvent(it.valueMicros, it.currencyCode) }
        loaded.show(activity)
    }

    fun destroy() {
        // Removes every queued timeout post. A load in flight can still finish and store an ad.
        handler.removeCallbacks(timeoutTask)
        pendingShow = false
        ad = null
    }

    companion object {
        private const val TAG = "InterstitialAdLoader"

        @JvmStatic
        fun create(adUnitIds: Array<String>) = InterstitialAdLoader(adUnitIds)
    }
}
