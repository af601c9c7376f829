package com.calsanor.all.document

import ads.flow.FlowState
import app.ui.PrefsUtils
import billing.BillingService
import com.android.billingclient.api.BillingClient
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import unnamed.ConsentManager

/** The app keeps process-wide singletons; each Robolectric test gets a new application, so they start again. */
object TestApp {
    fun reset() {
        PrefsUtils.prefs = null
        PrefsUtils.init(RuntimeEnvironment.getApplication())
        FlowState.instance = null
        BillingService.instance = null
        BillingClient.clearOwnedForTest()
        ConsentManager.isFormShowing = false
        ConsentManager.consentInformation?.reset()
        // A device has shared storage; all-files access is then granted unless a test takes it away.
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    }
}
