package com.calsanor.all.document

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.documents.FileConstants
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.ImageDialog
import java.io.ByteArrayOutputStream
import java.io.File

/** J16 capture a page, crop, save and share; J17 the saved screenshots. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotTest {
    @Before
    fun setUp() {
        TestApp.reset()
        File(FileConstants.documentDirectory).deleteRecursively()
    }

    @Test
    fun aCapturedPageIsCroppedSavedAndShared() {
        Device.put("Download/report.pdf", Docs.pdf(2))
        val main = App.main()
        val reader = Reader.start(PdfReaderActivity::class.java, Reader.intentFromList(main, 1), main)
        Device.tap(reader.binding.layoutNavigationBottomPdf.llSnapScreen)
        Device.settle()
        val cropIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val crop = Reader.start(CropImageActivity::class.java, cropIntent, reader)
        crop.mBinding.toolbarEditBinding.btnDone.performClick()
        Device.settle()
        val saved = File(FileConstants.documentDirectory).listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("Screenshot_\\d+\\.jpg")))
        assertTrue(crop.isFinishing)
        shadowOf(reader).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        Device.settle()
        val dialog = ShadowDialog.getLatestDialog() as ImageDialog
        Device.tap(dialog.mBinding.messageText)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).nextStartedActivity.action)
    }

    @Test
    fun savedScreenshotsArePagedAndOneCanBeDeleted() {
        val jpg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val first = File(FileConstants.documentDirectory, "Screenshot_1.jpg").apply { parentFile!!.mkdirs(); writeBytes(jpg) }
        File(FileConstants.documentDirectory, "Screenshot_2.jpg").writeBytes(jpg)
        val main = App.main()
        val intent = Reader.intentFromList(main, 6)
        val viewer = Reader.start(ViewImageActivity::class.java, intent, main)
        assertEquals(2, viewer.mBinding.imagePager.adapter!!.count)
        Device.tap(viewer.mBinding.ivDeleteScreenshot)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Device.settle()
        assertEquals(1, File(FileConstants.documentDirectory).listFiles()!!.size)
        assertFalse(first.exists() && File(FileConstants.documentDirectory, "Screenshot_2.jpg").exists())
    }
}
