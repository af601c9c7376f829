/*
 * Base activity that applies the saved app language, configures the shared open-ad singleton and,
 * if no price is loaded yet, starts a billing connection for the remove-ads product each time an
 * activity derived from it is created. onCreate does these in that order. Fragments are added with
 * their class name as both the tag and the back-stack name, and currentFragment depends on that to
 * find the top fragment. handleRemoveAdsPurchase writes the same preference key that onCreate
 * reads, so activities created afterwards start with ads marked removed.
 */
package com.calsanor.all.document.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ads.AdManager
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import billing.BillingService
import app.billing.IgnoreErrorCallback
import app.billing.ProductDetailsCallback
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.ms.office.document.R
import nativead.AdCallback
import common.AnalyticsTracker
import common.AppLogger
import org.greenrobot.eventbus.EventBus
import revenue.PaidEventReporter
import app.ui.AppUtils
import app.ui.PrefsUtils
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Not read or written anywhere in this class.
     */
    var lastBackPressTime: Long = 0
    /**
     * Preference key shared by onCreate and handleRemoveAdsPurchase.
     */
    val removeAdsKey = "REMOVE_ADS"

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    fun resizeView(v: View?, width: Int, height: Int) {
        // Scales width against a base of 1080. For example, on a 1440-pixel-wide display with
        // width 540: 1440*540/1080 = 720.
        val scaledWidth = AppUtils.getDisplayMetrics().widthPixels * width / 1080
        // A height of 0 gives a square. Otherwise the height/width ratio is kept: height 270 with
        // width 540 becomes 270*720/540 = 360. Integer division truncates both results.
        val scaledHeight = if (height == 0) {
            scaledWidth
        } else {
            height * scaledWidth / width
        }
        // v must not be null and must already have layout params, or this line throws.
        val params = v!!.layoutParams
        params.width = scaledWidth
        params.height = scaledHeight
    }

    fun addFragment(fragment: BaseFragment<*>) {
        val ft = supportFragmentManager.beginTransaction()
        // The same string serves as tag and back-stack name, so currentFragment can map the top
        // back-stack entry back to this fragment.
        val tag: String? = fragment::class.simpleName
        ft.add(R.id.flRootFull, fragment, tag)
        ft.addToBackStack(tag)
        ft.commitAllowingStateLoss()
    }
    fun addFragmentIfAbsent(fragment: BaseFragment<*>, tag: String) {
        // Nothing is added when a fragment with this tag is already present.
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            val fm = supportFragmentManager
            val count = fm.backStackEntryCount
            // Existing back-stack entries are popped before the new fragment goes into flRoot.
            // addFragment, by contrast, uses flRootFull.
            for (i in 0 until count) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.flRoot, fragment, tag)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Get current fragment
     *
     * @return Fragment
     */
    val currentFragment: Fragment?
        get() {
            var f: Fragment? = null
            val backStackCount = supportFragmentManager.backStackEntryCount
            if (backStackCount > 0) {
                // The top entry's name is looked up as a fragment tag. This works only for
                // fragments added with a matching back-stack name, as addFragment and
                // addFragmentIfAbsent do. It returns null when the back stack is empty.
                val tag = supportFragmentManager.getBackStackEntryAt(backStackCount - 1).name
                f = supportFragmentManager.findFragmentByTag(tag)
            }
            return f
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The language code comes from preferences and defaults to "en". It is applied to this
        // activity's resources before any subclass inflates views.
        val currentLang = PrefsUtils.getString("language", "en")
        val appLocale = Locale(currentLang)

        val config = Configuration(resources.configuration)
        config.setLocale(appLocale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // The check is a substring match on the runtime subclass name, so any subclass whose name
        // contains either string skips open-ad setup.
        val shouldSkipOnStart = javaClass.simpleName.let {
            it.contains("SplashNewActivity") || it.contains("TutorialActivity")
        }

        if (!shouldSkipOnStart) {
           // OpenAdEcpm is a singleton. Each created activity overwrites its ad-removed flag,
           // skipOnStart and callback, so the most recently created activity's callback is the one
           // in effect.
           OpenAdEcpm.getInstance().setAdRemoved(
                PrefsUtils.getBoolean(removeAdsKey, false)
            )
            OpenAdEcpm.getInstance().skipOnStart = false

            OpenAdEcpm.getInstance().callback = object : AdCallback() {
                override fun onAdClosed() {
                    AppLogger.log("OpenAdEcpm", "BaseActivity: > onAdsClosed")
                    // Closing an open ad resets the AdManager timer.
                    AdManager.getInstance().resetTimer()
                }

                override fun onAdShowed() {}

                override fun onShowFromBackground() {
                    AppLogger.log("OpenAdEcpm", "BaseActivity: > Show from Background")
                    val currentClassName = this@BaseActivity::class.java.simpleName
                    val bundle = Bundle().apply { putString("cls_name_log", currentClassName) }
                    // The analytics event carries the name of the activity that was in front when
                    // the ad showed from the background.
                    AnalyticsTracker.getInstance(this@BaseActivity).logEvent(48, bundle)
                }

                override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                    PaidEventReporter.report(valueMicros, currencyCode)
                }
            }
        } else {
            OpenAdEcpm.getInstance().skipOnStart = true
        }


        // Billing setup runs only while no price has been loaded, so once the price is present
        // later activities skip it.
        if (AppUtils.isBlank(GlobalApp.instance.loadedPrice)) {
            val skus = ArrayList<String>()
            skus.add("document.remove.ad")

            if (BillingService.instance == null) {
                BillingService.instance = BillingService()
            }

            val billing = BillingService.getInstance()
            // Both callbacks and onReadyTask are set before startConnection, so they are in place
            // when the connection becomes ready.
            billing.errorCallback = IgnoreErrorCallback()
            billing.productDetailsCallback = ProductDetailsCallback(this@BaseActivity)
            // Once connected, the in-app product details of skus go to productDetailsCallback.
            billing.onReadyTask = Runnable { billing.queryProductDetails(skus) }
            billing.startConnection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun logEvent(log: LogEvents) = logEvent(this, log)

    companion object {
        fun logEvent(context: BaseActivity, log: LogEvents) {
            AnalyticsTracker.getInstance(context).logEvent(null, log.name)
        }
        fun handleRemoveAdsPurchase(activity: BaseActivity) {
            logEvent(activity, LogEvents.REMOVE_AD_SUCCESS)
            // Persisting under removeAdsKey is what makes later onCreate calls set the open ad as
            // removed. setAdRemoved applies the change to the current session right away.
            PrefsUtils.putBoolean(activity.removeAdsKey, true)
            OpenAdEcpm.getInstance().setAdRemoved(true)

            // Subscribers to the default EventBus receive REMOVE_ADS so they can react to the
            // purchase.
            EventBus.getDefault().post(MessageEvent(MessageEvent.REMOVE_ADS))
            coroutines.AppUtils.showToastRes(R.string.iap_purchase_successfully)
        }

    }
}
