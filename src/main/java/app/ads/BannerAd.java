/*
 * Loads an AdMob banner into an AdView by trying a list of ad unit IDs in order, then places the
 * view in a container and forwards its events to an AdCallback. startLoadAndShow is the usual
 * entry point: it either shows a view that is already loaded, or it stores the container and size
 * type, sets showOnLoad and calls loadAd. loadAd picks a size from adSizeType, attaches the
 * listeners and requests an ad. A failure moves unitIndex on and retries, while a success resets
 * it and fills the container when showOnLoad is set. The public fields loading, adLoaded,
 * unitIndex and adView hold the state shared between these calls and the asynchronous listener
 * callbacks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import nativead.AdCallback;
import common.AppLogger;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ui.AppUtils;

public final class BannerAd {
    /**
     * Set only by onAdLoaded and cleared on failure or destroy; startLoadAndShow reads it to skip
     * a new request.
     */
    public boolean adLoaded;
    public AdView adView;
    /**
     * Ad unit IDs tried in order; create accepts only an array of exactly two.
     */
    public String[] adUnitIds;
    // 0/1 banner, 2 large banner, 4 adaptive, 5 collapsible top, 6 collapsible bottom, others medium rectangle
    public int adSizeType;
    /**
     * Stops loadAd from starting a second request while one is pending; both load callbacks clear
     * it.
     */
    public boolean loading;
    /**
     * Must be set before loadAd for the adaptive size types, whose case reads its width;
     * startLoadAndShow sets it before loading.
     */
    public ViewGroup container;
    public AdCallback listener;
    /**
     * When true, onAdLoaded puts the view into the container at once; otherwise the loaded view
     * waits for fillToLayout or startLoadAndShow.
     */
    public boolean showOnLoad;
    /**
     * Position in adUnitIds of the unit to request next; it grows on each failure and goes back to
     * 0 after a success or after the last unit fails.
     */
    public int unitIndex;

    /**
     * Starts with adaptive size type 4 and nothing loaded; create adds the check on the key count.
     */
    public BannerAd(String[] keys) {
        this.showOnLoad = false;
        this.unitIndex = 0;
        this.loading = false;
        this.adSizeType = 4;
        this.adView = null;
        adUnitIds = keys;
        adLoaded = false;
    }

    /**
     * An empty array and an array of any length other than 2 are both rejected, each with its own
     * exception type.
     */
    public static BannerAd create(@NonNull String[] keys) {
        if (keys.length == 0) {
            throw new RuntimeException("Keys NOT NULL");
        } else if (keys.length != 2) {
            throw new IllegalArgumentException("FlowAd.MEDIATION_DROP must have (2 keys)");
        }
        return new BannerAd(keys);
    }


    /**
     * Does nothing while a request is pending. Each call that gets past the guard replaces the
     * previous AdView, so an ad that was loaded but not shown is dropped.
     */
    public final void loadAd(Context context) {
        if (this.loading) {
            return;
        }


        AppLogger.debug("BannerAdEcpm", "startLoadAd() > start load ad: " + unitIndex);
        this.loading = true;

        // INDEX OUT OF KEYS
        if (adUnitIds == null || adUnitIds.length <= unitIndex) {
            AppLogger.debug("BannerAdEcpm", "startLoadAd() > AdUnit is NULL or Out of Index");
            return;
        }

        // DESTROY PREVIOUS AD
        destroyAd();
        // CREATE ADMOB VIEW
        adView = new AdView(context);
        adView.setAdUnitId(adUnitIds[unitIndex]);

        switch (adSizeType) {
            case 0:
            case 1:
                adView.setAdSize(AdSize.BANNER);
                break;

            case 2:
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;

            case 4:
            case 5:
            case 6:
                AdSize adSize;
                // use adaptive size
                int adWidthPixels = container.getWidth();
                if (adWidthPixels <= 0) {
                    if (context instanceof Activity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            adWidthPixels = ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds().width();
                        } else {
                            DisplayMetrics metrics = new DisplayMetrics();
                            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            adWidthPixels = metrics.widthPixels;
                        }
                    } else {
                        adWidthPixels = AppUtils.getDisplayMetrics().widthPixels;
                    }
                }
                final DisplayMetrics dm = context.getResources().getDisplayMetrics();
                final float density = dm.density;
                final Configuration configuration = context.getResources().getConfiguration();
                // Landscape uses the longer screen side, so 2400 by 1080 px at density 2.75 gives
                // 2400 / 2.75 = 872 dp. Portrait divides the width found above, so 1080 px at the
                // same density gives 392 dp after truncation.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    final int maxWidth = Math.max(dm.heightPixels, dm.widthPixels);
                    adSize = AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(context, (int) (maxWidth / density));
                } else {
                    adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, (int) (adWidthPixels / density));
                }
                adView.setAdSize(adSize);
                break;

            default:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
        }


        // PREPARE LISTENERS
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppLogger.debug("BannerAdEcpm", "onAdClicked()");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // With two keys, a first failure sets unitIndex to 1 and reloads, and loading is
                // cleared first so the loadAd guard lets the retry through. A second failure makes
                // it 2, equal to the length, so the index returns to 0 and the listener receives
                // onAdFailed once.
                unitIndex++;
                loading = false;
                adLoaded = false;
                AppLogger.error("BannerAdEcpm", "startLoadAd > [onAdFailedToLoad] > MSG = " + adError.getMessage());

                if (unitIndex < adUnitIds.length) {
                    AppLogger.debug("BannerAdEcpm", "startLoadAd > [onAdFailedToLoad] > NEXT LOAD NEW UNIT ");
                    loadAd(context);
                } else {
                    AppLogger.debug("BannerAdEcpm", "startLoadAd > [onAdFailedToLoad] > [Without Any Ads in all units] > STOP ");
                    unitIndex = 0;
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AppLogger.debug("BannerAdEcpm", "onAdImpression()");
                if (listener != null) {
                    listener.onAdShowed();
                }
            }


            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                loading = false;
                // Resetting unitIndex makes the next load start again from the first unit.
                unitIndex = 0;
                adLoaded = true;
                AppLogger.debug("BannerAdEcpm", "onAdLoaded() " + showOnLoad + false);
                if (showOnLoad) {
                    fillToLayout();
                } else {
                    AppLogger.debug("BannerAdEcpm", "onAdLoaded > no fill");
                }
            }
        });
        adView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                AppLogger.debug("BannerAdEcpm", "onPaidEvent()");
                if (listener != null) {
                    listener.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
                }
            }
        });

        // LOAD AD
        if (adView != null) {
            AdRequest.Builder builder = new AdRequest.Builder();

            // CHECK FOR COLLAPSIBLE AVAILABILITY
            if (adSizeType == 6) {
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            } else if (adSizeType == 5) {
                Bundle extras = new Bundle();
                extras.putString("collapsible", "top");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            adView.loadAd(builder.build());
        }
    }


    public final void destroyAd() {
        // A loaded or a failed view is destroyed and released.
        if (adView != null) {
            AppLogger.info("BannerAdEcpm", "Destroy Ad ...");
            adView.destroy();
            adView = null;
            // Clearing adLoaded together with the view stops startLoadAndShow from trying to show
            // a destroyed view.
            adLoaded = false;
        }
    }


    public final void fillToLayout() {

        // Needs both a view and a container; without either it does nothing.
        if (adView != null && container != null) {

            if (adView.getResponseInfo() != null) {

                AppLogger.debug("BannerAdEcpm", "MEDIATION ADAPTER = " + adView.getResponseInfo().getMediationAdapterClassName());

            }
            // REMOVE VIEW FROM EVERY PARENT
            ViewGroup v = (ViewGroup) adView.getParent();
            if (v != null) {
                v.removeView(adView);
            }

            // ADD IT TO VIEW
            container.removeAllViews();
            container.addView(adView);
            AppLogger.debug("BannerAdEcpm", "fillToLayout > Fill Ad to Layout");
        }
    }


    /**
     * Shows a ready ad at once in the given container. Otherwise it loads with the container and
     * size type and shows the ad on load.
     */
    public final void startLoadAndShow(Context context, ViewGroup mainContainer, int adSize) {
        AppLogger.debug("BannerAdEcpm", "startLoadAndShow ");

        // Check if prepared previously
        if (adLoaded) {
            AppLogger.debug("BannerAdEcpm", "startLoadAndShow > Ad is Available > Show Ad");

            // NOTIFY
            if (listener != null) {
                listener.onAdLoaded();
            }
            container = mainContainer;
            fillToLayout();
        } else {

            if (AppLogger.debugEnabled) {
                Log.d("BAZOOKA", "startLoadAndShow > Load AD ....");
            }
            // NOTIFY
            if (listener != null) {
                listener.onLoadStart();
            }
            // These settings are stored before loadAd because the size switch and onAdLoaded read
            // them. If a load is already pending, loadAd returns at once and that pending request
            // fills the newly stored container when it succeeds.
            showOnLoad = true;
            container = mainContainer;
            adSizeType = adSize;
            loadAd(context);
        }
    }

}
