/*
 * Loads one native ad through the ads SDK's AdLoader, trying the ad unit IDs in order until one
 * fills, then fills a NativeAdView with the ad's assets and puts it into a container. show records
 * the callback, container, view and cache key, and sets attached, so the ad is displayed as soon
 * as it arrives; startLoadAd only records the key and loads. The loading flag, unitIndex, nativeAd
 * and adCache are shared by the load handlers, showAdInLayout and destroyAd. Ads cached under a
 * key stay alive until destroyAd is called with that key or a newer ad replaces them under it.
 */
package nativead;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import common.AppLogger;

import bazooka.admob.CustomRatingBar;

import app.ui.AppUtils;

import com.calsanor.ms.office.document.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

public final class NativeAdManager {
    /**
     * Target of the filled ad view. fillAdLayout calls removeAllViews on it, so show must have set
     * it before an ad reaches that point.
     */
    public ViewGroup adContainer;
    /**
     * Tried from index 0 upward; create accepts exactly two entries.
     */
    public String[] adUnitIds;
    /**
     * Latest ad that loaded. showAdInLayout displays it and it is not cleared after display.
     */
    public NativeAd nativeAd;
    /**
     * Either supplied by show or inflated on the first display; once set it is reused by later
     * displays, except where the mediation check swaps in another layout.
     */
    public NativeAdView adView;
    /**
     * Position in adUnitIds of the unit being requested; set back to 0 after a fill and after
     * every unit has failed.
     */
    public int unitIndex;

    public int layoutMode; // 2 = 300dp (default), 1 = 100dp
    /**
     * Ads that were displayed, by cache key, so destroyAd can release them later.
     */
    public HashMap<String, NativeAd> adCache;
    public String cacheKey;
    /**
     * Also read by PaidEventForwarder when a paid event fires, so it always reaches the callback
     * set most recently.
     */
    public AdCallback callback;
    /**
     * Stays true while a request is in flight, so only one request runs at a time.
     */
    public boolean loading;
    /**
     * Set only by show; when true, a freshly loaded ad is displayed at once instead of waiting in
     * nativeAd.
     */
    public boolean attached;

    /**
     * Unlike create, this constructor does not check the number of keys.
     */
    public NativeAdManager(String[] adUnit) {
        unitIndex = 0;
        attached = false;
        layoutMode = 2;
        adUnitIds = adUnit;
        loading = false;
        adCache = new HashMap<>();

    }

    /**
     * Rejects an empty array with a RuntimeException and any length other than two with an
     * IllegalArgumentException; for example one key or three keys both fail the second check.
     */
    @NonNull
    public static NativeAdManager create(@NonNull String[] keys) {
        if (keys.length == 0) {
            throw new RuntimeException("Keys NOT NULL");
        }
        if (keys.length != 2) {
            throw new IllegalArgumentException("FlowAd.MEDIATION_DROP must have (2 keys)");
        }
        return new NativeAdManager(keys);
    }

    /**
     * Requests an ad for adUnitIds[unitIndex]. On a fill, forNativeAd stores the ad and may
     * display it; on a failure the listener moves to the next unit and calls loadAd again. With
     * two units, a failure on unit 0 retries with unit 1, and a second failure makes unitIndex 2,
     * which is not below the length, so it resets to 0 and reports onAdFailed.
     */
    public final void loadAd(Context context) {
        // A call made while a request is running is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;

        // Protects the array access below; in this case no request is made.
        if (adUnitIds == null || adUnitIds.length <= unitIndex) {
            AppLogger.debug("NativeAdEcpm", "startLoadAd() > AdUnit is NULL or Out of Index");

            return;
        }

        AdLoader.Builder builder =
                new AdLoader.Builder(context, adUnitIds[unitIndex]);

        builder.forNativeAd(ad -> {
            // The state is updated before the callback and the display, so both already see the ad.
            unitIndex = 0;
            loading = false;
            nativeAd = ad;
            AppLogger.log("NativeAdEcpm", "startLoadAd [LOADED] >  ADD TO STACK");
            if (callback != null) {
                callback.onAdLoaded();
            }
            if (attached) {
                showAdInLayout(context);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdClicked]");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdClosed]");
            }

            // Try the next ad unit; when all have failed, start over and report the failure
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                unitIndex += 1;
                // Must be cleared before the retry, or the recursive loadAd would return at the
                // loading guard.
                loading = false;

                // More units remain, so the same context is used for the next request.
                if (unitIndex < adUnitIds.length) {
                    AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdFailedToLoad] > NEXT LOAD NEW UNIT ");
                    loadAd(context);
                } else {
                    AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdFailedToLoad] > [Without Any Ads in all units] > STOP ");
                    unitIndex = 0;
                    if (callback != null) {
                        callback.onAdFailed();
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdImpression]");
            }

            // Code to execute when an ad finishes loading.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdLoaded]");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdOpened]");
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
                AppLogger.debug("NativeAdEcpm", "startLoadAd > [onAdSwipeGestureClicked]");
            }
        });

        // Video assets start muted, several images are requested, and the AdChoices mark is placed
        // at the top right.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(1)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();
        builder.withNativeAdOptions(adOptions);
        // One request is sent; its result arrives only through the handlers registered above.
        builder.build().loadAd(new AdRequest.Builder().build());
        AppLogger.debug("NativeAdEcpm", "Starting ... Load Native AD");
    }

    /**
     * Only an ad cached under keyManager is destroyed and removed; an unknown key, or a null one,
     * matches nothing and changes nothing.
     */
    public final void destroyAd(String keyManager) {
        AppLogger.debug("NativeAdEcpm", "destroy keyManager = " + keyManager);

        NativeAd nativeAd = adCache.get(keyManager);
        if (nativeAd != null) {
            nativeAd.destroy();
            adCache.remove(keyManager);
            AppLogger.debug("NativeAdEcpm", "destroy keyManager = " + keyManager + " \t size = " + adCache.size());
        }
    }


    /**
     * Does nothing until an ad has loaded. Otherwise it caches the ad under cacheKey, routes paid
     * events to the callback, inflates a layout if none was given, detaches the view from any old
     * parent, swaps in another layout for one mediation adapter, and hands everything to
     * fillAdLayout.
     */
    public final void showAdInLayout(Context context) {


        AppLogger.info("NativeAdEcpm", ">> setAdToLayout = " + layoutMode);
        if (nativeAd == null) {
            AppLogger.warn("NativeAdEcpm", ">> setAdToLayout > mNativeAd is NULL <<");
            return;
        }
        // Only a non-empty key caches the ad. An ad shown without a key cannot be reached by
        // destroyAd. An older ad under the same key is destroyed as it is replaced.
        if (cacheKey != null && cacheKey.length() > 0) {
            // put returns the ad it replaced; the identity check keeps the same ad from being
            // destroyed when it is shown twice.
            NativeAd previous = adCache.put(cacheKey, nativeAd);
            if (previous != null && previous != nativeAd) previous.destroy();
            AppLogger.debug("NativeAdEcpm", "Push NativeAd to Cache > keyManager = " + cacheKey + "; size = " + adCache.size());
        }

        // Forward paid events to the callback
        nativeAd.setOnPaidEventListener(new PaidEventForwarder(this));


        // Inflate a layout if no ad view was supplied
        if (adView == null) {
            AppLogger.warn("NativeAdEcpm", "nativeAdView != null Inflate Layout");
            // layoutMode 1 selects the 100dp layout and any other value selects the 300dp one.
            if (layoutMode == 1)
                adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_ad_app_install_100dp, null);
            else
                adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_ad_app_install_300dp, null);

        }


        // A view that still has a parent cannot be added to another ViewGroup (addView throws
        // IllegalStateException), so it is detached first.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        if (nativeAd.getResponseInfo() != null) {

            String mediationAdapter = nativeAd.getResponseInfo().getMediationAdapterClassName();
            if (!AppUtils.isBlank(mediationAdapter)) {
                AppLogger.debug("NativeAdEcpm", "MEDIATION ADAPTER = " + mediationAdapter);

                // When the adapter class name ends in this suffix, a separate layout of the same
                // size replaces adView, even one supplied by the caller, and stays in adView for
                // later displays.
                if (mediationAdapter.endsWith("FacebookMediationAdapter")) {
                    AppLogger.debug("NativeAdEcpm", "AD is FACEBOOK");
                    // Ad is FACEBOOK
                    if (layoutMode == 1)
                        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.facebook_native_layout_100dp, null);
                    else
                        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.facebook_native_layout_300dp, null);

                }
            }
        }
        fillAdLayout(context, nativeAd, adView, layoutMode);
    }

    /**
     * type 1 is the compact layout without media and type 2 the large one with media. It registers
     * each asset view, fills it or hides it depending on which assets the ad has, and finally adds
     * the view to adContainer.
     */
    protected void fillAdLayout(Context context, NativeAd nAd, NativeAdView nativeAdView_, int type) {
        if (nativeAdView_ == null || nAd == null) {
            AppLogger.warn("NativeAdEcpm", "fillDataAppInstallAdViewLargeDP mAdView = NULL");
            return;
        }
        // The compact layout hides the media view and never registers it; the large one shows it
        // and registers it with the ad view.
        MediaView mediaView = nativeAdView_.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            if (type == 1) {
                mediaView.setVisibility(View.GONE);
            } else {
                mediaView.setVisibility(View.VISIBLE);
                nativeAdView_.setMediaView(mediaView);
            }
        }
        ImageView ivStore;
        ivStore = nativeAdView_.findViewById(R.id.img_icon_store);

        TextView textViewBody = nativeAdView_.findViewById(R.id.admob_ad_body);

        nativeAdView_.setHeadlineView(nativeAdView_.findViewById(R.id.appinstall_headline));
        // Each size uses its own call-to-action view ID, so the view registered must match the
        // inflated layout.
        if (type == 2) {
            nativeAdView_.setCallToActionView(nativeAdView_.findViewById(R.id.appinstall_call_to_action_300dp));
        } else
            nativeAdView_.setCallToActionView(nativeAdView_.findViewById(R.id.appinstall_call_to_action_100dp));
        nativeAdView_.setIconView(nativeAdView_.findViewById(R.id.appinstall_app_icon));
        nativeAdView_.setStarRatingView(nativeAdView_.findViewById(R.id.appinstall_stars));
        nativeAdView_.setStoreView(nativeAdView_.findViewById(R.id.appinstall_store));

        // Show the social context if the layout has a view for it
        BaseBundle extras = nAd.getExtras();
        // The social context appears only when the ad's extras carry it and the layout has a view
        // for it.
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            if (nativeAdView_.findViewById(R.id.native_ad_social_context) != null) {
                ((TextView) nativeAdView_.findViewById(R.id.native_ad_social_context))
                        .setText(socialContext);
            }
        }

        // All remaining binding, and adding the view to adContainer, happens only when the layout
        // has a headline view; without one the ad is never placed.
        AppCompatTextView headline = (AppCompatTextView) nativeAdView_.getHeadlineView();
        if (headline != null) {
            headline.setText(nAd.getHeadline());
            TextView cta = (TextView) nativeAdView_.getCallToActionView();
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            if (nAd.getCallToAction() == null) {
                cta.setVisibility(View.INVISIBLE);
            } else {
                cta.setVisibility(View.VISIBLE);
                cta.setText(nAd.getCallToAction());
            }
            if (nAd.getIcon() == null) {
                nativeAdView_.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView_.getIconView()).setImageDrawable(nAd.getIcon().getDrawable());
                nativeAdView_.getIconView().setVisibility(View.VISIBLE);
            }

            TextView store = (TextView) nativeAdView_.getStoreView();
            if (store == null) {

            } else {
                // The store name wins over the advertiser. For example, with a null store and
                // advertiser "Acme", the text reads "Acme" and the website icon is shown; if
                // AppUtils.isBlank reports the chosen text blank, both the text and the icon are
                // hidden.
                String sStore = nAd.getStore() == null ? nAd.getAdvertiser() : nAd.getStore();
                if (AppUtils.isBlank(sStore)) {
                    store.setVisibility(View.GONE);
                    if (ivStore != null) {
                        ivStore.setVisibility(View.GONE);
                    }
                } else {
                    if (ivStore != null) {
                        // When the store is set, the store icon keeps whatever the layout gives
                        // it.
                        if (nAd.getStore() != null) {

                        } else {
                            if (nAd.getAdvertiser() != null) {
                                ivStore.setImageResource(R.drawable.advanced_icon_website);
                                ivStore.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    store.setVisibility(View.VISIBLE);
                    store.setText(sStore);
                }
            }
            CustomRatingBar customRatingBar = (CustomRatingBar) nativeAdView_.getStarRatingView();
            if (customRatingBar != null) {
                // With no rating the bar is hidden, and the compact layout shows the body in its
                // place; a blank body is made INVISIBLE so the row keeps its height.
                if (nAd.getStarRating() == null) {
                    customRatingBar.setVisibility(View.GONE);
                    if (type == 1) {
                        if (textViewBody != null) {
                            String sBody = nAd.getBody();
                            if (AppUtils.isBlank(sBody)) {
                                textViewBody.setVisibility(View.INVISIBLE);
                            } else {
                                textViewBody.setText(sBody);
                                textViewBody.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } else {
                    // With a rating, the compact layout still shows a non-null body and removes
                    // the view when the body is null.
                    if (type == 1) {
                        if (textViewBody != null) {
                            String sBody = nAd.getBody();
                            if (sBody != null) {
                                textViewBody.setText(sBody);
                                textViewBody.setVisibility(View.VISIBLE);
                            } else {
                                textViewBody.setVisibility(View.GONE);
                            }
                        }
                    }
                    float starRange = nAd.getStarRating().floatValue();
                    // A rating of 0 or less is drawn as 5 stars; for example 4.5 draws 4.5 and 0.0
                    // draws 5.
                    if (starRange > 0) {
                        customRatingBar.setRating(starRange);

                    } else {
                        customRatingBar.setRating(5);
                    }

                    customRatingBar.setVisibility(View.VISIBLE);
                }
            }

            // ON SIZE BIG
            if (type == 2) {
                String sBody = nAd.getBody();
                if (textViewBody != null) {

                    if (sBody != null) {
                        textViewBody.setText(sBody);
                        textViewBody.setVisibility(View.VISIBLE);

                    } else {
                        textViewBody.setVisibility(View.GONE);
                    }
                }
            }

            // The ad is attached only after every asset view has been registered, then it replaces
            // whatever the container held.
            nativeAdView_.setNativeAd(nAd);
            adContainer.removeAllViews();
            adContainer.addView(nativeAdView_);
        }
    }


    /**
     * adCallback must not be null, since onLoadStart is called on it at once. attached is set
     * before loading, so if a request is already running, its result is displayed when it arrives;
     * layoutMode is forced to the large layout.
     */
    public final void show(FragmentActivity activity, ViewGroup firstNativeAdLayout, NativeAdView universalDifferentAdView, AdCallback adCallback, String keyAdManager) {
        callback = adCallback;
        callback.onLoadStart();
        this.attached = true;
        this.adContainer = firstNativeAdLayout;
        this.adView = universalDifferentAdView;
        this.layoutMode = 2;
        this.cacheKey = keyAdManager;
        loadAd(activity);
    }

    /** Starts loading ahead of time; the loaded ad is kept under key for the screen that shows it. */
    public final void startLoadAd(Context context, String key) {
        // attached is left as it is, so after only this call the ad waits in nativeAd until it is
        // displayed.
        cacheKey = key;
        loadAd(context);
    }
}
