/*
 * Keeps one shared app open ad, loaded from a list of ad units in order and shown when the app
 * comes to the foreground. loadAd requests the unit at unitIndex, and loadCallback either stores
 * the result or moves on to the next unit until the list runs out. showAdIfAvailable runs on
 * ON_START unless skipOnStart is set. It shows the stored ad over currentActivity only when the ad
 * is under four hours old, the 50-second gap since the last show has passed, ads are not removed
 * and no ad activity is on top or just stopped. The activity callbacks keep currentActivity and
 * stoppedActivity current, and application and adUnits must be set on the instance from
 * getInstance before loadAd can request anything.
 */
package bazooka.optimizeEcpm.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import nativead.AdCallback;
import common.AppLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;


import java.util.Date;

/*
 * Loads the open ad from the first ad unit;
 * if loading fails -> falls back to the next unit...
 * */

public class OpenAdEcpm implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final String TAG = "OpenAdEcpm";
    public static OpenAdEcpm instance = null;
    public Application application = null;

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    public Activity stoppedActivity = null;

    public AdCallback callback = null;
    public AdCallback loadListener = null;
    public boolean isAdRemoved = false;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public boolean isAdFullShowed = false;

    public long loadTime = 0;
    public long showTime = 0;
    /**
     * Minimum gap in milliseconds between one shown ad and the next; static, so every instance
     * shares it and it can be changed at runtime.
     */
    public static long timeLimit = 50 * 1000L; // 50s


    /**
     * When true, ON_START does nothing, but showAdIfAvailable can still be called directly.
     */
    public boolean skipOnStart = false;
    public boolean fromSplash = false;

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull AppOpenAd loadedAd) {
            AppLogger.debug(TAG, "onAdLoaded");

            // A success puts the index back on the first unit, so a later load starts again from
            // the top of the list.
            unitIndex = 0;
            appOpenAd = loadedAd;
            loadTime = (new Date()).getTime();
            isLoading = false;

            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            AppLogger.debug(TAG, "onAdFailedToLoad");
            isLoading = false;

            // isLoading was cleared above, otherwise the loading guard in loadAd would stop this
            // retry. Example with three units: a failure at index 0 loads index 1; a failure at
            // index 2 makes unitIndex 3, which equals the length, so the index goes back to 0 and
            // loadListener hears onAdFailed.
            unitIndex++;
            if (unitIndex < adUnits.length) {
                //load from next unit in next loads!
                AppLogger.error(TAG, "startLoadAD > onAdFailedToLoad > NEXT LOAD NEW UNIT ");
                loadAd();
            } else {
                //stop load loop. reset.
                AppLogger.error(TAG, "startLoadAD > onAdFailedToLoad > [Without Any Ads in all units] > STOP ");
                unitIndex = 0;
                if (loadListener != null) {
                    loadListener.onAdFailed();
                }
            }
        }
    };


    public OpenAdEcpm() {
    }

    /**
     * Index into adUnits of the unit to request next; loadCallback sets it back to 0 after a
     * success and after the last unit fails.
     */
    public int unitIndex = 0;
    public String[] adUnits = null;


    /**
     * Clears showTime, so the next isOverTimeLimit check passes at once, and drops both listeners;
     * the stored ad and its load time stay.
     */
    public final void reset() {
        AppLogger.error(TAG, "Destroy > Clear cache time & listener");
        showTime = 0;
        callback = null;
        loadListener = null;
    }

    public final boolean isOverTimeLimit() {
        // A showTime of 0 means no ad has been shown yet, so the gap counts as passed. Example: an
        // ad shown 30,000 ms ago gives 30,000 < 50,000 and returns false; from 50,000 ms on it
        // returns true.
        if (showTime == 0) return true;
        long checkTimeLimit = timeLimit;
        long checkTime = new Date().getTime() - showTime;
        AppLogger.debug(TAG, "isOverTimeLimit = " + checkTime);
        AppLogger.debug(TAG, "isOverTimeLimit > LIMIT = " + checkTimeLimit);
        return checkTime >= checkTimeLimit;
    }

    public final boolean isAdValid() {
        // 4 * 3600000 ms is four hours; with no ad stored the null check fails whatever loadTime
        // holds.
        boolean isNotExpired = (new Date()).getTime() - loadTime < (4 * 3600000);
        return appOpenAd != null && isNotExpired;
    }

    /**
     * Needs both a fresh ad and a passed cooldown; showAdIfAvailable uses isAdValid alone to
     * decide whether to reload.
     */
    public final boolean isAdAvailable() {
        return isAdValid() && isOverTimeLimit();
    }


    public final void setAdFullShowed(boolean adFullShowed) {
        AppLogger.info(TAG, "setAdFullShowed > " + adFullShowed);
        this.isAdFullShowed = adFullShowed;
    }

    public final void setAdRemoved(boolean adRemoved) {
        AppLogger.info(TAG, "setRemoveAd = " + adRemoved);
        isAdRemoved = adRemoved;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppLogger.debug(TAG, ">> ON_START() << :" + skipOnStart);
        if (!skipOnStart) {
            showAdIfAvailable();
        }
    }

    public final void showAdIfAvailable() {
        AppLogger.error(TAG, "showAdIfAvailable()");
        // With ads removed the caller is told the ad was skipped and nothing is loaded.
        if (isAdRemoved) {
            AppLogger.error(TAG, "Ad is REMOVED...");
            if (callback != null) {
                callback.onAdSkipped();
            }
            return;
        }

        // While an ad is on screen the call returns without telling callback. In the other
        // not-ready cases callback gets onAdSkipped first; only a missing or stale ad triggers a
        // reload, and a valid ad still inside its cooldown is kept.
        if (isShowing || !isAdAvailable()) {
            AppLogger.error(TAG, "showAdIfAvailable >> Can not show AD. Not Ready");

            if (isShowing) {
                AppLogger.error(TAG, "Ad is showing...");
                return;
            }

            if (callback != null) {
                callback.onAdSkipped();
            }

            if (!isAdValid()) {
                AppLogger.debug(TAG, "Ad is null or Ad is Expired. RELOAD");
                loadAd();
                return;
            }

            if (!isOverTimeLimit()) {
                AppLogger.debug(TAG, "Ad is available. But in time limit!");
                return;
            }

            return;
        }

        AppLogger.debug(TAG, "APP OPEN: Ad can SHOW");
        AppLogger.debug(TAG, "APP OPEN: isAdFullShowed: " + isAdFullShowed);
        // isAdFullShowed is set from outside through setAdFullShowed; while it is true nothing is
        // shown and no callback fires.
        if (isAdFullShowed) {
            AppLogger.error(TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }

        // Class names containing either marker count as ad activities, both for the activity on
        // top and for the one just stopped, and either one blocks the show.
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

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AppLogger.error(TAG, "onAdDismissedFullScreenContent");
                            if (callback != null) {
                                callback.onAdClosed();
                            }

                            // The used ad must be cleared before loadAd, because loadAd returns
                            // early while isAdValid is true.
                            appOpenAd = null;
                            isShowing = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A show failure keeps appOpenAd and starts no reload.
                            isShowing = false;

                            AppLogger.error(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            if (callback != null) {
                                callback.onAdShowFailed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();

                            AppLogger.error(TAG, "onAdShowedFullScreenContent");

                            if (callback != null) {
                                callback.onAdShowed();
                            }

                            // showTime is stamped when the ad actually appears, which starts the
                            // 50-second cooldown; isShowing also becomes true only here, not when
                            // show is called.
                            showTime = new Date().getTime();
                            isShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // Revenue is passed on in micros with its currency code, but only if a callback is set
            // when the event arrives.
            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    if (callback != null) {
                        callback.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
                    }
                }
            });

            AppLogger.error(TAG, "currentActivity > " + currentActivity.getClass().getSimpleName());

            appOpenAd.show(currentActivity);
        } else {
            AppLogger.error(TAG, "APP OPEN: Activity NULL");
        }
    }


    public final void loadAd() {
        if (isAdRemoved) {
            AppLogger.error(TAG, "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }

        if (isLoading) {
            AppLogger.error(TAG, "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }
        if (isAdValid()) {
            AppLogger.error(TAG, "fetchAd > AD AVAILABLE > READY FOR SHOW");
            return;
        }
        AppLogger.error(TAG, "START startLoadAd() RELOAD AD");

        // Nothing is requested until application and adUnits have been assigned; an index past the
        // end of adUnits also stops here.
        if (application == null) return;
        if (adUnits == null || adUnits.length <= unitIndex) {
            AppLogger.error(TAG, "startLoadAd() > AdUnit is NULL or Out of Index:  " + unitIndex);
            return;
        }

        String checkAdId = adUnits[unitIndex];
        AppLogger.error(TAG, "start load AD..." + checkAdId);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, checkAdId, request, loadCallback);

        // isLoading is set once the request has been issued and stays true until loadCallback
        // answers, so repeated calls in the meantime do nothing.
        isLoading = true;

        if (loadListener != null) {
            loadListener.onLoadStart();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        AppLogger.error(TAG, "onActivityCreated: " + activity.getLocalClassName());

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityStarted: " + activity.getLocalClassName());
        // Start and resume both record the activity, so currentActivity is the one most recently
        // brought forward, and ON_START shows the ad over it.
        currentActivity = activity;

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        AppLogger.error(TAG, "onActivityResumed: " + activity.getLocalClassName());
        currentActivity = activity;

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Remembered so that showAdIfAvailable can refuse to show when the activity that just went
        // to the background was an ad activity.
        stoppedActivity = activity;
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
        // Cleared whichever activity is destroyed; until a later start or resume sets it again,
        // showAdIfAvailable only logs and shows nothing.
        currentActivity = null;

    }

    /**
     * Lazily creates the shared instance; synchronized so two threads cannot each create one.
     */
    public static synchronized OpenAdEcpm getInstance() {
        if (instance == null) {
            instance = new OpenAdEcpm();
        }

        return instance;
    }
}
