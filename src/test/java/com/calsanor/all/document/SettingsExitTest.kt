/*
 * Covers the settings tab and the exit screen of MainActivity. Each settings test goes through
 * settings(), which selects the bottom-navigation item, lets the looper settle and finds the
 * fragment by its tag. Purchases go through the billing stub, so remove ads fails unless a test
 * marks the product owned.
 */
package com.calsanor.all.document

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.fragments.HomeLanguageFragment
import app.fragments.SettingFragment
import app.ui.PrefsUtils
import app.ui.binding.RemoveAdsDialogBinding
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.dialog.RateDialog
import ui.exit.ExitFragment

/** J18 language from settings, J19 rate/share/more apps, J20 remove ads, J21 exit. */
@RunWith(RobolectricTestRunner::class)
class SettingsExitTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        main = App.main()
    }

    private fun settings(): SettingFragment {
        main.mBinding.bottomNavigationView.selectedItemId = R.id.menuSetting
        Device.settle()
        Device.layout(main.window.decorView)
        // If no fragment, or one of another type, sits under the tag "SETTING", this cast throws,
        // so the helper fails at once instead of returning null.
        return main.supportFragmentManager.findFragmentByTag("SETTING") as SettingFragment
    }

    @Test
    fun languageChosenInSettingsIsSavedAndRelabelsTheTabs() {
        settings().binding.btnLanguage.performClick()
        Device.settle()
        val picker = main.currentFragment as HomeLanguageFragment
        Device.layout(main.window.decorView)
        Device.tap(picker.binding.ctSpain)
        Device.tap(picker.binding.btnDone)
        assertEquals("es", PrefsUtils.getString("language", ""))
        // Item 1 is the settings tab, whose title now comes from the Spanish strings in the same
        // MainActivity instance.
        assertEquals("Ajustes", main.mBinding.bottomNavigationView.menu.getItem(1).title.toString())
        // An answer that arrives after the language screen is gone still saves the choice.
        app.fragments.LanguageChangeListener(HomeLanguageFragment().apply { languageCode = "hi" }).onResult(false)
        assertEquals("hi", PrefsUtils.getString("language", ""))
    }

    @Test
    fun rateShowsTheDialogShareAndMoreAppsSendIntents() {
        val setting = settings()
        setting.binding.btnRate.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
        ShadowDialog.getLatestDialog().dismiss()
        setting.binding.btnShare.performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.packageName))
        setting.binding.btnAdsHouse.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun removeAdsEndsUnpaidUnlessTheProductIsOwned() {
        val setting = settings()
        // At first nothing is owned in the billing stub, so its purchase flow answers
        // USER_CANCELED: REMOVE_ADS is not set and the purchase-error toast shows.
        Device.tap(setting.binding.imgPremium)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.btn_remove_ads)!!.performClick()
        Device.settle()
        assertFalse(PrefsUtils.getBoolean("REMOVE_ADS", false))
        assertEquals(main.getString(R.string.iap_purchase_error), ShadowToast.getTextOfLatestToast())
        // Restore asks the stub for purchases, and the stub lists only products passed to
        // markOwnedForTest. None are listed the first time, so the flag stays false. After
        // "document.remove.ad" is marked owned, the same call sets REMOVE_ADS and hides the ads
        // row lnAds.
        main.restoreRemoveAdsPurchase()
        Device.settle()
        assertFalse(PrefsUtils.getBoolean("REMOVE_ADS", false))
        BillingClient.markOwnedForTest("document.remove.ad")
        main.restoreRemoveAdsPurchase()
        Device.settle()
        assertTrue(PrefsUtils.getBoolean("REMOVE_ADS", false))
        assertEquals(View.GONE, setting.binding.lnAds.visibility)
    }

    @Test
    fun backOnHomeAsksToExitStayClosesItAndExitFinishes() {
        // The first back press on home shows ExitFragment instead of finishing. "Stay" removes it
        // and the activity keeps running, while the second back press and "exit now" finish
        // MainActivity.
        @Suppress("DEPRECATION") main.onBackPressed()
        Device.settle()
        val exit = main.currentFragment as ExitFragment
        Device.layout(main.window.decorView)
        Device.tap(exit.binding.tvStayHere)
        assertFalse(main.currentFragment is ExitFragment)
        @Suppress("DEPRECATION") main.onBackPressed()
        Device.settle()
        Device.layout(main.window.decorView)
        Device.tap((main.currentFragment as ExitFragment).binding.tvExitNow)
        assertTrue(main.isFinishing)
    }
}
