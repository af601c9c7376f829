/*
 * Generic base for data-binding fragments: onCreateView inflates getLayoutId() into binding and
 * hands the root to bindRoot, then onViewCreated runs the setup hooks for subclasses to override.
 * It also fronts ad display. Native ads, interstitials and preloading each stop first when the
 * fragment is detached, then stop again when the network is down or the "REMOVE_ADS" preference is
 * set. After that they either call the ad manager directly or go through
 * ConsentManager.gatherConsent first. Managers must be created with initAdManager and
 * initNativeAdManager beforehand, since every call on a null manager is skipped; onDetach destroys
 * the interstitial loader.
 */
package com.calsanor.all.document.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import common.AnalyticsTracker
import common.AppLogger
import app.ads.AdLoadCallback
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import app.document.util.FullAdManager
import app.document.util.ViewHelper
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.BannerAd
import nativead.AdCallback
import revenue.PaidEventReporter
import nativead.NativeAdManager
import listeners.AdResultListener
import listeners.ConfirmCallback
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.DialogManager
import ads.consent.ConsentManager
import dialog.LoadingDialog

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Generated once per fragment instance in init and never reassigned.
     */
    val sessionId: String
    /**
     * Interstitial manager; null until initAdManager, and each method that uses it skips the call
     * while it is null.
     */
    private var adManager: FullAdManager? = null
    var nativeAdManager: NativeAdManager? = null
    var bannerAd: BannerAd? = null

    init {
        sessionId = ViewHelper.generateId()
    }

    /**
     * Logs the enum constant's name as the event; context is null when the fragment is detached
     * and is passed on as is.
     */
    fun logEvent(action: LogEvents) {
        AnalyticsTracker.getInstance(context).logEvent(null, action.name)
    }

    /**
     * Each call builds a new manager over the given unit ids; its result listener is AdEcpmSetter,
     * which passes the loaded flag on to OpenAdEcpm.
     */
    fun initAdManager(unitId: Array<String>) {
        adManager = FullAdManager(unitId)
        adManager!!.callback = AdEcpmSetter()
    }

    fun initNativeAdManager(unitIds: Array<String>) {
        nativeAdManager = NativeAdManager.create(unitIds)
    }

    /**
     * requireActivity throws when the fragment is detached, so this fails before showNativeAd's
     * own detached check can return quietly.
     */
    fun showNativeAd200dp(
        layoutContainer: LinearLayout?,
        mKeyNative: String,
        adLoadListener: AdLoadCallback?
    ) {
        val adView = coroutines.AppUtils.inflateNativeAdView(requireActivity())
        showNativeAd(layoutContainer, mKeyNative, adView, adLoadListener)
    }

    fun showNativeAd200dpHome(
        layoutContainer: LinearLayout?,
        mKeyNative: String,
        adLoadListener: AdLoadCallback?
    ) {
        val context: Context? = activity
        // Takes the activity's inflater when none is stored for it; context!! then requires the
        // fragment to be attached.
        if (coroutines.AppUtils.layoutInflater?.context !== context) {
            coroutines.AppUtils.layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        val adView = coroutines.AppUtils.layoutInflater!!
            .inflate(R.layout.admob_custom_ad_app_install_200dp, null) as NativeAdView
        showNativeAd(layoutContainer, mKeyNative, adView, adLoadListener)
    }

    /**
     * Same flow as showNativeAd200dpHome but with the admob_custom_ad_app_install_150dp_right
     * layout.
     */
    fun showNativeAd150dpRight(
        layoutContainer: LinearLayout?,
        mKeyNative: String,
        adLoadListener: AdLoadCallback?
    ) {
        val context: Context? = activity
        if (coroutines.AppUtils.layoutInflater?.context !== context) {
            coroutines.AppUtils.layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        val adView = coroutines.AppUtils.layoutInflater!!
            .inflate(R.layout.admob_custom_ad_app_install_150dp_right, null) as NativeAdView
        showNativeAd(layoutContainer, mKeyNative, adView, adLoadListener)
    }

    /**
     * Shared gate behind the three public native ad methods: detached returns silently, and
     * offline or ad-free reports onAdFailed. Otherwise the ad is shown at once when consent
     * already allows requests, or after gatherConsent delivers its result. The caller's callback
     * is wrapped in AdListenerWrapper so paid events are reported too.
     */
    private fun showNativeAd(
        layoutContainer: LinearLayout?,
        mKeyNative: String?,
        adView: NativeAdView,
        callback: AdLoadCallback?
    ) {
        val activity = activity ?: return
        if (!AppUtils.isNetworkAvailable(activity) || PrefsUtils.getBoolean(
                "REMOVE_ADS",
                false
            )
        ) {
            callback?.onAdFailed()
            return
        }
        if (ConsentManager.canRequestAds()) {
            // Does nothing when initNativeAdManager was never called.
            nativeAdManager?.show(
                activity, layoutContainer,
                adView, AdListenerWrapper(callback), mKeyNative
            )
        } else {
            // ConsentManager is asked first.
            ConsentManager.gatherConsent(activity) { result ->
                // CONSENT, DO_NOT_CONSENT and LOAD_ERROR go on with the ad, IGNORE reports a failure
                when (result) {
                    ConsentManager.ConsentResult.CONSENT,
                    ConsentManager.ConsentResult.DO_NOT_CONSENT,
                    ConsentManager.ConsentResult.LOAD_ERROR -> nativeAdManager?.show(
                        activity, layoutContainer,
                        adView, AdListenerWrapper(callback), mKeyNative
                    )

                    ConsentManager.ConsentResult.IGNORE -> if (callback != null) {
                        callback.onAdFailed()
                    }
                }
            }
        }
    }

    /**
     * Non-null only when GlobalApp's current activity is a MainActivity and this fragment is also
     * attached to a MainActivity; both must hold.
     */
    val mainActivity: MainActivity?
        get() {
        if (GlobalApp.instance.currentActivity != null && GlobalApp.instance.currentActivity is MainActivity) {
            val activity = activity
            if (activity is MainActivity) {
                return activity
            }
        }
        return null
        }

    open fun setupViews() {}

    open fun setupObservers() {}

    /**
     * Adds the fragment over flRootFullDocument instead of replacing it, tagged and back-stacked
     * under its class's simple name so Back pops it. mainActivity!! throws when the host isn't
     * MainActivity. commitAllowingStateLoss lets the commit run after state is saved, but the
     * transaction can be lost on restore.
     */
    fun showFragment(fragment: BaseFragment<*>) {
        val fragmentManager = mainActivity!!.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val tag = fragment::class.simpleName

        transaction.add(
            R.id.flRootFullDocument,
            fragment, tag
        )
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Adapts an optional AdLoadCallback to the native manager's AdCallback, forwarding start,
     * click and failure. Paid events go to PaidEventReporter whether or not a callback exists.
     */
    class AdListenerWrapper(private val callback: AdLoadCallback?) : AdCallback() {
        override fun onLoadStart() {
            callback?.onLoadStart()
        }

        override fun onAdClicked() {
            callback?.onAdClicked()
        }

        override fun onAdFailed() {
            callback?.onAdFailed()
        }

        override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
            PaidEventReporter.report(valueMicros, currencyCode)
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bindRoot(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val view =
            binding.root
        // bindRoot runs before onViewCreated, so the setup hooks can rely on whatever it sets.
        bindRoot(view)
        return binding.root
    }

    /**
     * Only the interstitial loader is destroyed here; native ads are released per key by
     * destroyNativeAd.
     */
    override fun onDetach() {
        if (adManager != null) {
            AppLogger.log("FullAdEcpmUtils", "onDestroy")
            adManager!!.adLoader.destroy()
        }
        super.onDetach()
    }

    open fun setupListeners() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hook order is views, then data, then listeners, then observers.
        setupViews()
        setupData()
        setupListeners()
        setupObservers()
    }

    open fun setupData() {}

    fun hide(view: View) {
        // Only VISIBLE views change, so an INVISIBLE view stays INVISIBLE.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }

    fun show(view: View) {
        // Only GONE views become VISIBLE; INVISIBLE ones are left as they are.
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Scales a size given on a 1080-pixel-wide design to the screen width, keeping the aspect
     * ratio, and rootHeight 0 gives a square. Example: on a 720 px screen, 540x270 gives width
     * 720*540/1080 = 360 and height 270*360/540 = 180. A rootWidth of 0 with a nonzero rootHeight
     * throws ArithmeticException.
     */
    fun setViewSize(view: View, rootWidth: Int, rootHeight: Int) {
        val newWidth = (AppUtils.getDisplayMetrics().widthPixels * rootWidth) / 1080
        val newHeight: Int = if (rootHeight == 0) newWidth else (rootHeight * newWidth) / rootWidth
        val layoutParams = view.layoutParams
        layoutParams.width = newWidth
        layoutParams.height = newHeight
    }

    @JvmName("setViewSizeOf")
    fun View.setViewSize(widthDp: Int, heightDp: Int) = setViewSize(this, widthDp, heightDp)

    /**
     * Ignored before initAdManager.
     */
    fun setTimeout(timeOut: Long) {
        val manager = adManager
        if (manager != null) {
            manager.adLoader.timeout = timeOut
        }
    }

    fun destroyNativeAd(key: String) {
        // Skipped while the REMOVE_ADS preference is true.
        if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            nativeAdManager?.destroyAd(key)
        }
    }

    /**
     * Offline, ad-free or an IGNORE consent result report false; a detached fragment or missing
     * adManager never calls callback.
     */
    fun showInterstitial(callback: ConfirmCallback) {
        val activity = activity ?: return
        if (!AppUtils.isNetworkAvailable(activity) || PrefsUtils.getBoolean(
                "REMOVE_ADS",
                false
            )
        ) {
            callback.onResult(false)
            return
        }
        if (ConsentManager.canRequestAds()) {
            adManager?.showFullAd(activity, callback)
        } else {
            ConsentManager.gatherConsent(activity) { result ->
                when (result) {
                    ConsentManager.ConsentResult.CONSENT,
                    ConsentManager.ConsentResult.DO_NOT_CONSENT,
                    ConsentManager.ConsentResult.LOAD_ERROR -> adManager?.showFullAd(activity, callback)
                    ConsentManager.ConsentResult.IGNORE -> callback.onResult(false)
                }
            }
        }
    }

    /**
     * Loads the interstitial ahead of showInterstitial with the same gates but no callback, so
     * every refusal, IGNORE consent included, is silent.
     */
    fun preloadFullAd() {
        val activity = activity ?: return
        if (!AppUtils.isNetworkAvailable(activity) || PrefsUtils.getBoolean(
                "REMOVE_ADS",
                false
            )
        ) {
            return
        }
        if (ConsentManager.canRequestAds()) {
            adManager?.startLoadAd(activity)
        } else {
            ConsentManager.gatherConsent(activity) { result ->
                when (result) {
                    ConsentManager.ConsentResult.CONSENT,
                    ConsentManager.ConsentResult.DO_NOT_CONSENT,
                    ConsentManager.ConsentResult.LOAD_ERROR -> adManager?.startLoadAd(
                        activity
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Kept across calls and bound to the activity first passed to showLoadingDialog; activities
     * passed later are not used.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    /** The loading dialog, created once; taps outside it don't close it. */
    fun showLoadingDialog(activity: Activity) {
        val dialog = loadingDialog ?: LoadingDialog(activity).also { loadingDialog = it }
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun dismissProgress() {
        // Goes through DialogManager with the host activity, which is null when detached;
        // loadingDialog is closed separately by dismissLoadingDialog.
        DialogManager.dismissAll(activity)
    }

    companion object {
        /**
         * Static entry for Java callers that delegates to the member logEvent.
         */
        @JvmStatic
        fun logEvent(fragment: BaseFragment<*>, event: LogEvents) = fragment.logEvent(event)
    }

    /**
     * Receives the interstitial manager's load result and hands it to OpenAdEcpm as its
     * full-ad-shown flag.
     */
    internal class AdEcpmSetter : AdResultListener {
        override fun onResult(isLoaded: Boolean) {
            OpenAdEcpm.getInstance().setAdFullShowed(isLoaded)
        }
    }
}
