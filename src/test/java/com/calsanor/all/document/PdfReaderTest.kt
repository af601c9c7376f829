/*
 * Opens a three-page PDF in PdfReaderActivity, either from home's PDF tile with MainActivity as
 * caller or from an ACTION_VIEW intent sent as another app would. The current position is read
 * from tvPage as "current / total". Go-to-page, favourite, share, delete, keep-screen-on, password
 * entry and print are driven through the toolbar and the bottom bar. file is kept from setUp so
 * that a test can overwrite it or check that it was deleted.
 */
package com.calsanor.all.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.calsanor.all.document.app.DocumentRoomDatabase
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.dialog.PasswordDialog
import java.io.File

/** J13 reading a PDF opened from the app's list, and J15 one opened by another app. */
@RunWith(RobolectricTestRunner::class)
class PdfReaderTest {
    /**
     * The seeded report.pdf, which the locked-PDF test replaces and the delete test expects to be
     * gone.
     */
    private lateinit var file: File

    @Before
    fun setUp() {
        TestApp.reset()
        file = Device.put("Download/report.pdf", Docs.pdf(3))
    }

    private fun open(): PdfReaderActivity {
        val main = App.main()
        // Tile 1 is the PDF tile, and main is passed as the calling activity.
        return Reader.start(PdfReaderActivity::class.java, Reader.intentFromList(main, 1), main)
    }

    private fun goTo(reader: PdfReaderActivity, page: String) = Reader.goTo(reader.binding.layoutNavigationBottomPdf.llGoToPage, page)

    @Test
    fun opensWithItsPageCountAndGoesToAPage() {
        val reader = open()
        assertEquals("1 / 3", reader.binding.tvPage.text.toString())
        goTo(reader, "3")
        assertEquals("3 / 3", reader.binding.tvPage.text.toString())
        // Page 4 is past the last of three, so a toast appears and the reader stays on page 3.
        goTo(reader, "4")
        assertEquals(reader.getString(com.calsanor.ms.office.document.R.string.input_page_error), ShadowToast.getTextOfLatestToast())
        assertEquals("3 / 3", reader.binding.tvPage.text.toString())
    }

    @Test
    fun withoutAllFilesAccessTheReaderAsksThenOpensOnceGranted() {
        val main = App.main()
        val intent = Reader.intentFromList(main, 1)
        val appOps = shadowOf(main.getSystemService(android.app.AppOpsManager::class.java)!!)
        appOps.setMode("android:manage_external_storage", android.os.Process.myUid(), main.packageName, android.app.AppOpsManager.MODE_ERRORED)
        // Built by hand rather than through Reader.start so that the op can be denied and a
        // calling activity set before setup runs the lifecycle.
        val controller = org.robolectric.Robolectric.buildActivity(PdfReaderActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(main.componentName)
        controller.setup()
        Device.confirm()
        Device.settle(500)
        // Accepting the prompt opens the system settings screen for all-files access.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(controller.get()).nextStartedActivity.action)
        appOps.setMode("android:manage_external_storage", android.os.Process.myUid(), main.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        // Once access is allowed, resuming opens the document at page 1.
        controller.pause().resume()
        Device.settle()
        assertEquals("1 / 3", controller.get().binding.tvPage.text.toString())
        // Coming back from another screen later does not open the document again.
        goTo(controller.get(), "3")
        // If this resume reopened the file, tvPage would go back to 1 / 3.
        controller.pause().resume()
        Device.settle()
        assertEquals("3 / 3", controller.get().binding.tvPage.text.toString())
    }

    @Test
    fun keepsTheScreenOnMarksAFavouriteAndShares() {
        val reader = open()
        Device.tap(reader.binding.layoutToolbar.ivKeepScreen)
        // The keep-screen button sets FLAG_KEEP_SCREEN_ON on the window.
        assertTrue(reader.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        Device.tap(reader.binding.layoutNavigationBottomPdf.llFavorite)
        val dao = DocumentRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).documentDao()
        assertEquals(listOf("report.pdf"), dao.getFavorites().map { it.name })
        // A second tap on the favourite button removes the favourite it just stored.
        Device.tap(reader.binding.layoutNavigationBottomPdf.llFavorite)
        assertTrue(dao.getFavorites().isEmpty())
        Device.tap(reader.binding.layoutNavigationBottomPdf.llShareDocument)
        val chooser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a share intent typed as a PDF.
        assertEquals("application/pdf", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }

    @Test
    fun deleteRemovesTheFileAfterConfirmingAndCloses() {
        val reader = open()
        Device.tap(reader.binding.layoutNavigationBottomPdf.llDeleteDocument)
        Device.confirm()
        // The long settle covers the delay between confirming and deleting, after which the reader
        // finishes.
        Device.settle(6000)
        assertFalse(file.exists())
        assertTrue(reader.isFinishing)
    }

    @Test
    fun aLockedPdfAsksForItsPasswordAndRefusesAWrongOne() {
        // Overwrites the seeded file with a two-page, password-protected PDF before opening, so
        // the reader asks for the password in a PasswordDialog.
        file.writeBytes(Docs.pdf(2, password = "secret"))
        val reader = open()
        val dialog = ShadowDialog.getLatestDialog() as PasswordDialog
        dialog.mBinding.edtPass.setText("wrong")
        dialog.mBinding.btnOk.performClick()
        Device.settle(500)
        // A wrong password shows the error line and leaves the dialog open.
        assertEquals(View.VISIBLE, dialog.mBinding.txtWrongPass.visibility)
        dialog.mBinding.edtPass.setText("secret")
        dialog.mBinding.btnOk.performClick()
        Device.settle(500)
        assertFalse(dialog.isShowing)
        // The right password closes the dialog and opens both pages.
        assertEquals("1 / 2", reader.binding.tvPage.text.toString())
        Device.tap(reader.binding.layoutToolbar.ivPrintToolbar)
        // Printing the locked PDF is expected to show the print error toast.
        assertEquals(reader.getString(com.calsanor.ms.office.document.R.string.print_file_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPdfSentByAnotherAppOpensAfterTheLoadingScreen() {
        Device.mediaStore()
        Device.online()
        val reader = Reader.start(PdfReaderActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setType("application/pdf").setData(Uri.fromFile(file)), null)
        // An outside intent first shows LoadingPdfFragment. After the settle, the loading
        // container flRoot is hidden and the PDF is shown at page 1.
        assertTrue(reader.currentFragment is loadingscreen.LoadingPdfFragment)
        Device.settle(9000)
        assertEquals(View.GONE, reader.binding.flRoot.visibility)
        assertEquals("1 / 3", reader.binding.tvPage.text.toString())
        // Delete is hidden for a file sent by another app.
        assertEquals(View.GONE, reader.binding.layoutNavigationBottomPdf.llDeleteDocument.visibility)
    }
}
