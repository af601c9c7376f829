/*
 * Shows a cached app open ad when the app returns to the foreground, using the ON_START event
 * together with activity lifecycle callbacks that record the current activity and the last stopped
 * one. onStart shows appOpenAd over currentActivity only when no ad is showing, the ad is under
 * four hours old, a minute has passed since lastShowTime and neither recorded activity is an ad
 * activity. Full-screen and paid events go to ShowCallback and PaidEventCallback, which both
 * receive this instance. When the ad is missing or stale, onStart calls fetchAd2, which stops
 * early while loading or while an ad is already held.
 */
package bazooka.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import common.AppLogger;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callback.PaidEventCallback;
import callback.ShowCallback;

import java.util.Date;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final String TAG = "AppOpenAdsUtils";

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    public Activity stoppedActivity = null;

    public boolean isLoading = false;
    public boolean isShowing = false;

    public long loadTime = 0;
    public long lastShowTime = 0;
    /**
     * Minimum gap of 60,000 ms between shows; a lastShowTime of 0 counts as never shown.
     */
    private final static long MAX_TIME_RANGE_AMONG_AD = 1 * 60 * 1000L;

    public AppOpenAdsUtils() {
        // The load callback is created but not kept; no ad load uses it.
        new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd loadedAd) {
                AppLogger.debug(TAG, "onAdLoaded");
                appOpenAd = loadedAd;
                loadTime = (new Date()).getTime();
                isLoading = false;
                super.onAdLoaded(loadedAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AppLogger.debug(TAG, "onAdFailedToLoad");
                isLoading = false;
                super.onAdFailedToLoad(loadAdError);
            }
        };
    }

    /**
     * Example: an ad shown 45,000 ms ago gives 45,000 < 60,000, so false; from 60,000 ms on it is
     * true.
     */
    public final boolean isOverTimeLimit() {
        if (lastShowTime != 0) {
            long checkTime = new Date().getTime() - lastShowTime;
            AppLogger.debug(TAG, "isOverTimeLimit = " + checkTime);
            return checkTime >= MAX_TIME_RANGE_AMONG_AD;
        } else {
            return true;
        }
    }

    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is four hours; the null check fails whenever no ad has been stored,
        // whatever loadTime holds.
        boolean isNotExpired = (new Date()).getTime() - loadTime < (4 * 3600000);
        return appOpenAd != null && isNotExpired;
    }

    /**
     * Returns early while a load is in progress or a fresh ad is held; past those guards it logs
     * the start of a reload.
     */
    public final void fetchAd2() {
        if (isLoading) {
            AppLogger.error(TAG, "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }
        if (isAdAvailable()) {
            AppLogger.error(TAG, "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }
        AppLogger.error(TAG, "START fetchAd() RELOAD AD");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppLogger.debug(TAG, ">> ON_START() <<");

        AppLogger.error(TAG, "showAdIfAvailable()");
        // The combined check is split below only to pick the outcome: a showing ad returns at
        // once, a missing or stale ad goes to fetchAd2, and a held ad inside the one-minute gap is
        // kept.
        if (isShowing || !isAdAvailable() || !isOverTimeLimit()) {
            AppLogger.error(TAG, "showAdIfAvailable >> Can not show AD. Not Ready");

            if (isShowing) {
                AppLogger.error(TAG, "Ad is showing...");
                return;
            }

            if (!isAdAvailable()) {
                AppLogger.debug(TAG, "Ad is null or Ad is Expired. RELOAD");
                fetchAd2();
                return;
            }

            if (!isOverTimeLimit()) {
                AppLogger.debug(TAG, "Ad is available. But in time limit!");
                return;
            }

            return;
        }

        AppLogger.debug(TAG, "APP OPEN: Ad can SHOW");
        AppLogger.debug(TAG, "APP OPEN: isAdFullShowed: " + false);

        // Class names containing either marker count as ad activities, whether on top or just
        // stopped, and either one blocks the show.
        boolean isTopActivityAd = false;
        if (currentActivity != null) {
            isTopActivityAd = currentActivity.getLocalClassName().contains("AdActivity")
                    || currentActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }

        boolean isStopActivityAd = false;
        if (stoppedActivity != null) {
            isStopActivityAd = stoppedActivity.getLocalClassName().contains("AdActivity")
                    || stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }

        if (isTopActivityAd || isStopActivityAd) {
            AppLogger.error(TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }

        if (currentActivity != null) {
            AppLogger.debug(TAG, "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());

            // ShowCallback and PaidEventCallback both get this instance, so what happens after the
            // show is decided in those classes.
            FullScreenContentCallback fullScreenContentCallback =
                    new ShowCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.setOnPaidEventListener(new PaidEventCallback(this));

            // appOpenAd is non-null here because isAdAvailable passed above.
            appOpenAd.show(currentActivity);
        } else {
            AppLogger.error(TAG, "APP OPEN: Activity NULL");
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        AppLogger.error(TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityStarted: " + activity.getLocalClassName());
        // Start and resume both record the activity brought forward, and onStart shows the ad over
        // it.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityResumed: " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

        // Kept for the ad-activity check in onStart.
        this.stoppedActivity = activity;

        AppLogger.error(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        AppLogger.error(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        // Cleared for any destroyed activity; until another start or resume sets it, onStart logs
        // and shows nothing.
        currentActivity = null;
    }
}
