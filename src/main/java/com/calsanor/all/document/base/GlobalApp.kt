/*
 * Application class that sets process-wide state before any activity runs: instance in the
 * constructor, then context and the shared helpers in onCreate. onCreate then wires OpenAdEcpm to
 * activity and process lifecycles and gives it ad units, the removed-ads flag and an analytics
 * listener before starting its first load. It also starts the Adjust SDK with resume and pause
 * hooks, sets up notifications and launches a storage media scan on IO capped at five seconds.
 * Other classes read GlobalApp.instance and GlobalApp.context, which exist only after construction
 * and onCreate.
 */
package com.calsanor.all.document.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import common.AnalyticsTracker
import common.AppLogger
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nativead.AdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.ui.AppUtils
import app.ui.PrefsUtils
import notification.NotificationController
import ads.consent.ConsentManager

class GlobalApp : MultiDexApplication() {
    /**
     * Read by BaseFragment.mainActivity; nothing in this class assigns it.
     */
    var currentActivity: Activity? = null
    /**
     * Written by StorePriceCoroutine from an IO thread.
     */
    var loadedPrice: String = ""
    var scanJob: Job? = null

    init {
        // Assigned at construction, so instance is set before onCreate runs.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        context = this.applicationContext

        AppLogger.enabled = true
        // PrefsUtils must be initialised before the REMOVE_ADS read further down.
        PrefsUtils.init(context)
        coroutines.AppUtils.appContext = context
        ConsentManager.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Application-context inflater; BaseFragment swaps it for an activity inflater when the
        // contexts differ.
        coroutines.AppUtils.layoutInflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        AnalyticsTracker.getInstance(context)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val openAdEcpm = OpenAdEcpm.getInstance()
        openAdEcpm.application = this
        // Registered for activity callbacks and, through ProcessLifecycleOwner, for app foreground
        // and background changes.
        registerActivityLifecycleCallbacks(openAdEcpm)
        ProcessLifecycleOwner.get().lifecycle.addObserver(openAdEcpm)
        OpenAdEcpm.getInstance().adUnits = arrayOf(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
        OpenAdEcpm.getInstance()
            .setAdRemoved(PrefsUtils.getBoolean("REMOVE_ADS", false))
        // Load outcomes go to analytics as numeric event codes with no name.
        OpenAdEcpm.getInstance().loadListener = object : AdCallback() {
            override fun onAdFailed() {
                AnalyticsTracker.getInstance(this@GlobalApp).logEvent(50, null)
            }

            override fun onAdClicked() {
                AnalyticsTracker.getInstance(this@GlobalApp)
                    .logEvent(51, null)
            }

            override fun onAdLoaded() {
                AnalyticsTracker.getInstance(this@GlobalApp)
                    .logEvent(49, null)
            }
        }
        // Loading starts only after units, the ad-removed flag and the listener are set, so the
        // first load sees them.
        OpenAdEcpm.getInstance().loadAd()
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.SUPRESS)
        config.setSendInBackground(true)
        config.setOnEventTrackingSucceededListener { }
        config.setOnEventTrackingFailedListener { }
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        NotificationController.getInstance().setup()

        // Cancels any earlier scan before starting a new one.
        scanJob?.cancel()
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // The scan from the external storage root is cut off after 5000 ms, and the
                // timeout exception is caught below.
                withTimeout(5000) {
                    val pathScan = Environment.getExternalStorageDirectory().path
                    AppUtils.scanMediaFile(
                        context,
                        pathScan
                    )
                }
            } catch (e: TimeoutCancellationException) {
                scanJob?.cancel()
            }
        }
    }

    /**
     * Adjust needs onResume and onPause for each activity; the other callbacks are left empty.
     */
    inner class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }
    }

    /**
     * Set once per process, instance in init and context in onCreate; reading either earlier
     * throws.
     */
    companion object AppHolder {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: GlobalApp

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
