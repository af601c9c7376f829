/*
 * Builds the settings screen: it hides the ad slots, sizes the icons and attaches a listener
 * object, given this fragment, to each button. Between onStart and onStop it listens on EventBus
 * for remove-ads events. The native ad for sessionId is destroyed at bind when ads are removed, on
 * a matching event, and in onDetach.
 */
package app.fragments

import android.view.View
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.document.ui.ActionClickListener
import app.document.ui.DocumentClickListener
import app.document.ui.ShareClickListener
import app.screenshot.ClickHandler
import app.screenshot.SettingsClickListener
import app.ui.binding.FragmentSettingBaseBinding
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.ms.office.document.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Dialog

class SettingFragment : BaseFragment<FragmentSettingBaseBinding>() {

    companion object {}
    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * Exposed as a plain Java field; any dialog stored here is dismissed in onDetach.
     */
    @JvmField var dialog: Dialog? = null

    override fun bindRoot(view: View) {
        activity?.let { activity ->
            if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                binding.lnAds.visibility = View.GONE
                destroyNativeAd(sessionId)
            }
            binding.btnDeleteIap.visibility = View.GONE
            mainActivity?.updateToolbar(getString(R.string.menu_setting), true, false)
            // The shimmer, lnAds and btnDeleteIap end up hidden in every case.
            binding.shimmerSettingAds.apply { stopShimmer(); visibility = View.GONE }
            binding.lnAds.visibility = View.GONE
            AppUtils.loadImage(activity, binding.imgPremium, R.drawable.image_premium)
            binding.imgRate.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgShare.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgAdHouse.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgRemove.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgLanguage.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgAdsPdfScan.setViewSize(widthDp = 64, heightDp = 0)
            binding.imgPremium.setViewSize(widthDp = 1024, heightDp = 500)
            this.activity?.let { act ->
                binding.apply {
                    // Each listener receives this fragment plus a numeric mode that selects its
                    // action; mode 0 here opens the language screen.
                    btnLanguage.setOnClickListener(OptionClickListener(this@SettingFragment, 0))
                    btnRate.setOnClickListener(ActionClickListener(3, this@SettingFragment, act))
                    btnShare.setOnClickListener(ShareClickListener(1, this@SettingFragment, act))
                    btnAdsPdfScan.setOnClickListener(DocumentClickListener(1, this@SettingFragment, act))
                    btnAdsHouse.setOnClickListener(SettingsClickListener(1, this@SettingFragment, act))
                    btnDeleteIap.setOnClickListener(OptionClickListener(this@SettingFragment, 1))
                    btnDeleteIap.setOnClickListener(ClickHandler(this@SettingFragment, 2))
                    // The premium banner goes through the press-feedback helper instead of a plain
                    // click listener.
                    AppUtils.setPressFeedback(binding.imgPremium, ProBannerListener(this@SettingFragment))
                }
            }
        }
    }

    override fun onDetach() {
        // The native ad is destroyed here unconditionally, and the dialog is dismissed before
        // super.onDetach.
        destroyNativeAd(sessionId)
        dialog?.dismiss()
        super.onDetach()
    }

    /**
     * Delivered on the main thread because the handler changes view visibility. It acts only on
     * a REMOVE_ADS event with the preference set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.messageCode == MessageEvent.REMOVE_ADS && PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            binding.lnAds.visibility = View.GONE
            destroyNativeAd(sessionId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart matches unregister in onStop, so events that arrive while the
        // fragment is stopped are not delivered, and EventBus never sees a second register for the
        // same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
