/*
 * Drives the home screen under Robolectric, with MediaScanner shadowed. Each test starts from
 * TestApp.reset() and the same six seeded files, then reads the tile labels back out of the
 * RecyclerView's item bindings. The tests check the counts per type, the all-files-access prompt
 * and the reload once access is granted, the premium picture shown when an online ad fails, and
 * that tapping the loading image picks up a file added after launch.
 */
package com.calsanor.all.document

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import app.home.scan.HomeFragment
import app.ui.binding.ItemTypeDocumentBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J4 home counts, J5 storage access, J6 rescan. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaScanner::class])
class HomeTest {
    @Before
    fun setUp() {
        TestApp.reset()
        // Six files go in, but the image is not a document type, so it is left out and the All
        // tile reads 5.
        Device.put("Download/report.pdf", Docs.pdf(3))
        Device.put("Documents/letter.docx", Docs.docx(2))
        Device.put("Documents/plan.xlsx", Docs.xlsx("A"))
        Device.put("Documents/talk.pptx", Docs.pptx(4))
        Device.put("notes.txt", "a\nb".toByteArray())
        Device.put("Documents/photo.jpg", byteArrayOf(1, 2, 3))
    }

    /**
     * Lays the window out first so that every adapter position has a bound holder.
     * findViewHolderForAdapterPosition returns null for a position that was never laid out, and
     * the !! would then throw. The result is each row's nameText in adapter order.
     */
    private fun tiles(home: HomeFragment): List<String> {
        Device.layout(home.requireActivity().window.decorView)
        val list = home.binding.documentList
        return List(list.adapter!!.itemCount) { i ->
            DataBindingUtil.getBinding<ItemTypeDocumentBinding>(list.findViewHolderForAdapterPosition(i)!!.itemView)!!.nameText.text.toString()
        }
    }

    @Test
    fun homeCountsTheDocumentsOnStorageByType() {
        val home = App.main().currentFragment as HomeFragment
        // The order is fixed: All, each type, Screenshots, Downloads, then More apps. report.pdf,
        // letter.docx, plan.xlsx, talk.pptx and notes.txt make five, and only report.pdf sits
        // under Download.
        assertEquals(listOf("All files (5)", "PDF (1)", "Word (1)", "Excel (1)", "PowerPoint (1)", "Text (1)",
            "Screenshots (0)", "Downloads (1)", "More apps"), tiles(home))
    }

    @Test
    fun withoutAllFilesAccessHomeAsksAndLoadsOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // The all-files app op is denied before the activity starts, so home asks for access
        // instead of listing files.
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val main = App.main()
        Device.confirm()
        Device.settle(500)
        // Accepting the prompt must open the system settings screen for this permission.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(main).nextStartedActivity.action)
        // Nothing was loaded while access was denied, so the All tile cannot yet read five files.
        assertFalse("All files (5)" in tiles(main.currentFragment as HomeFragment))
        appOps.setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Once the op is allowed, a pause and resume returns to home, and home must then show all
        // five files.
        App.controller.pause().resume()
        Device.settle()
        assertEquals("All files (5)", tiles(main.currentFragment as HomeFragment)[0])
    }

    @Test
    fun onlineAHomeAdThatFailsLeavesThePremiumPictureInItsPlace() {
        Device.online()
        val first = App.main()
        val home = first.currentFragment as HomeFragment
        // The ad is expected to fail, so the test waits until the premium picture takes its place
        // and the ad container stays hidden.
        Device.waitFor { home.binding.imgHomeAds.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, home.binding.imgHomeAds.visibility)
        assertEquals(android.view.View.GONE, home.binding.lnAds.visibility)
        // Each screen's ad views come from its own inflater, not from the first screen's.
        val second = App.main()
        assertSame(second, coroutines.AppUtils.layoutInflater!!.context)
    }

    @Test
    fun rescanPicksUpANewFile() {
        val home = App.main().currentFragment as HomeFragment
        Device.put("Download/second.pdf", Docs.pdf(1))
        // The tap on imgLoading rescans storage. Index 1 of documentTypes is the PDF entry, and
        // the count only reaches 2 some time after the click.
        home.binding.imgLoading.performClick()
        Device.waitFor { home.viewModel.documentTypes.value!![1].count == 2 }
        assertEquals("PDF (2)", tiles(home)[1])
    }
}
