/*
 * reset() is the single call each test's @Before makes. It rebinds PrefsUtils to the current
 * application and clears the static ad-flow, billing and consent state. It then points
 * Robolectric's external storage at a fresh folder, and last clears the database and FileProvider
 * caches through reflection on private static fields.
 */
package com.calsanor.all.document

import ads.flow.FlowState
import app.ui.PrefsUtils
import billing.BillingService
import com.android.billingclient.api.BillingClient
import android.os.Environment
import com.calsanor.all.document.app.DocumentRoomDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import ads.consent.ConsentManager

/** The app keeps process-wide singletons; each Robolectric test gets a new application, so they start again. */
object TestApp {
    /**
     * Named after the JVM's process id, so two test JVMs running at once never share the folder.
     */
    private val storage = java.io.File(System.getProperty("java.io.tmpdir"), "device-storage-" + ProcessHandle.current().pid())

    fun reset() {
        PrefsUtils.prefs = null
        PrefsUtils.init(RuntimeEnvironment.getApplication())
        FlowState.instance = null
        BillingService.instance = null
        // The stub's owned-product set is static and outlives each application, so without this a
        // product marked owned in one test would stay owned in the next.
        BillingClient.clearOwnedForTest()
        ConsentManager.isFormShowing = false
        ConsentManager.consentInformation?.reset()
        // A device has shared storage; all-files access is then granted unless a test takes it away.
        ShadowEnvironment.addExternalDir("sdcard")
        // One shared-storage folder for the whole run (the app keeps paths under it in objects), emptied for each test.
        storage.deleteRecursively()
        storage.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        // A new application gets a new database file; the app's singleton still holds the last one.
        DocumentRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The FileProvider keeps the folders it found the first time; they moved above.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
}
