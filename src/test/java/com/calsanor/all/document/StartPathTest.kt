/*
 * Runs the first-start path as Robolectric builds it: TutorialActivity, then SplashNewActivity
 * with its LanguageFragment, then MainActivity. The preferences is_first_install_app,
 * datastore_choosed_language, language and REMOVE_ADS decide which screen comes next, so tests set
 * them beforehand or read them afterwards. The last test drives ConsentFormCallback directly.
 */
package com.calsanor.all.document

import android.view.View
import androidx.preference.PreferenceManager
import app.fragments.LanguageFragment
import app.ui.PrefsUtils
import com.android.billingclient.api.BillingClient
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.all.document.ui.activities.splash.SplashNewActivity
import com.calsanor.all.document.ui.activities.tutorial.TutorialActivity
import com.calsanor.ms.office.document.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ads.consent.ConsentFormCallback
import ads.consent.ConsentManager

/** J1 tutorial, J2 splash, J3 first-run language: the start path as the app runs it. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun tutorialShowsFourPagesAndNextEndsItInTheSplash() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        Device.idle(4000)
        val pager = activity.mBinding!!.tipPager
        assertEquals(4, pager.adapter!!.itemCount)
        val next = activity.findViewById<View>(R.id.tvNext)!!
        // Three taps go from page 0 to the last page, index 3, where the button reads the start
        // string; only the fourth tap leaves the tutorial.
        repeat(3) { Device.tap(next) }
        assertEquals(3, pager.currentItem)
        assertEquals(activity.getString(R.string.start), activity.mBinding!!.tvNext.text.toString())
        Device.tap(next)
        assertFalse(PrefsUtils.getBoolean("is_first_install_app", true))
        assertEquals(SplashNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tutorialRecreatedWhileItsSettingsLoadStillShowsItsPages() {
        // What a recreated tutorial finds when the first one's fetch had not answered yet.
        ads.flow.FlowState.instance = ads.flow.FlowState().apply { fetching = true }
        // FlowState.instance is process-wide, so setting it before build is how this new activity
        // finds a fetch already marked as running. The adapter is read with ?. because it may
        // still be unset.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        Device.idle(4000)
        assertEquals(4, activity.mBinding!!.tipPager.adapter?.itemCount)
    }

    @Test
    fun tutorialSeenForwardsStraightToTheSplash() {
        PrefsUtils.putBoolean("is_first_install_app", false)
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        Device.idle(4000)
        assertEquals(SplashNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashFindsNoPurchaseAndShowsTheLanguagePickerOnFirstRun() {
        val activity = Robolectric.buildActivity(SplashNewActivity::class.java).setup().get()
        Device.idle(2000)
        // After the first wait the picker is not there yet. It appears only after the second, so
        // it arrives some time past the first wait.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flLanguage) == null)
        Device.idle(2000)
        // The default here is true, so this passes only if the splash actually wrote REMOVE_ADS as
        // false after finding no purchase.
        assertFalse(PrefsUtils.getBoolean("REMOVE_ADS", true))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flLanguage) is LanguageFragment)
    }

    @Test
    fun splashRestoresAnOwnedRemoveAdsPurchaseAndOpensMainOnceALanguageWasChosen() {
        BillingClient.markOwnedForTest("document.remove.ad")
        // The owned product reaches the splash through the stub's purchase query. Setting
        // datastore_choosed_language beforehand makes the splash skip the picker and open
        // MainActivity.
        PrefsUtils.putBoolean("datastore_choosed_language", true)
        val activity = Robolectric.buildActivity(SplashNewActivity::class.java).setup().get()
        Device.idle(4000)
        assertTrue(PrefsUtils.getBoolean("REMOVE_ADS", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageDoneSavesItAndMainStartsInThatLanguage() {
        val splash = Robolectric.buildActivity(SplashNewActivity::class.java).setup().get()
        Device.idle(4000)
        val fragment = splash.supportFragmentManager.findFragmentById(R.id.flLanguage) as LanguageFragment
        Device.tap(fragment.binding.ctVietnam)
        // Selection is exclusive: after tapping Vietnam, English is no longer selected.
        assertTrue(fragment.binding.ctVietnam.isSelected)
        assertFalse(fragment.binding.ctEnglish.isSelected)
        Device.tap(fragment.binding.btnDone)
        assertEquals("vi", PrefsUtils.getString("language", ""))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // MainActivity is built from the splash's own intent, and its tab titles are already
        // Vietnamese, so the saved code vi is applied when it starts.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        assertEquals("Trang chủ", menu.getItem(0).title.toString())
        assertEquals("Cài đặt", menu.getItem(1).title.toString())
    }

    @Test
    fun consentIsGivenOnlyWhenGoogleHasTheTcfPurposes() {
        // get() without setup() gives the activity without running onCreate. Here it serves only
        // as the Context and Activity for the consent calls.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).get()
        val information = com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity)
        val results = mutableListOf<ConsentManager.ConsentResult>()
        information.requestConsentInfoUpdate(activity, null, {}, {})
        // Each callback appends to the same results list, so the list follows the call order. The
        // calls come with no TCF keys yet, then with both keys written to default shared
        // preferences, then after the consent information is reset.
        ConsentFormCallback(activity, information) { results += it; Unit }.onConsentFormDismissed(null)
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_VendorConsents", "1".repeat(755)).commit()
        information.requestConsentInfoUpdate(activity, null, {}, {})
        ConsentFormCallback(activity, information) { results += it; Unit }.onConsentFormDismissed(null)
        information.reset()
        ConsentFormCallback(activity, information) { results += it; Unit }.onConsentFormDismissed(null)
        assertEquals(listOf(ConsentManager.ConsentResult.DO_NOT_CONSENT, ConsentManager.ConsentResult.CONSENT,
            ConsentManager.ConsentResult.LOAD_ERROR), results)
    }

}
