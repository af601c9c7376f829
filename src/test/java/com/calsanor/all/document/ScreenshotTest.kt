/*
 * Drives the screenshot features through real activities: the PDF reader's snap button,
 * CropImageActivity's crop and paint tools, and ViewImageActivity's pager of saved pictures.
 * Robolectric records started activities without running them. Each test therefore reads the
 * recorded intent, starts the next activity itself with Reader.start, and hands results back with
 * receiveResult. All three tests judge the outcome by the files in
 * FileConstants.documentDirectory.
 */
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
        // Emptied before every test so that listFiles() later sees only the files this test saved,
        // which is what lets single() and the size checks hold.
        File(FileConstants.documentDirectory).deleteRecursively()
    }

    @Test
    fun aCapturedPageIsCroppedSavedAndShared() {
        Device.put("Download/report.pdf", Docs.pdf(2))
        val main = App.main()
        val reader = Reader.start(PdfReaderActivity::class.java, Reader.intentFromList(main, 1), main)
        Device.tap(reader.binding.layoutNavigationBottomPdf.llSnapScreen)
        Device.settle()
        // The snap tap asks for a result, so the crop intent is read from
        // nextStartedActivityForResult. The same intent is reused below each time the result is
        // returned.
        val cropIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val crop = Reader.start(CropImageActivity::class.java, cropIntent, reader)
        crop.mBinding.toolbarEditBinding.btnDone.performClick()
        Device.settle()
        val saved = File(FileConstants.documentDirectory).listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("Screenshot_\\d+\\.jpg")))
        assertTrue(crop.isFinishing)
        // Delivering the crop result to the reader opens the ImageDialog. Its btnDialogOkDelete
        // button shares through a chooser, while btnDialogCancelDelete, tried next, views the
        // picture.
        shadowOf(reader).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        Device.settle()
        val dialog = ShadowDialog.getLatestDialog() as ImageDialog
        Device.tap(dialog.mBinding.btnDialogOkDelete)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).nextStartedActivity.action)
        // "View" hands the picture to a viewer app through the file provider, with read access.
        shadowOf(reader).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        Device.settle()
        Device.tap((ShadowDialog.getLatestDialog() as ImageDialog).mBinding.btnDialogCancelDelete)
        val view = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aCropWithAStrokeSavesTheCroppedPicture() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val page = File(app.getExternalFilesDir(null), "page.jpg")
        page.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val crop = Reader.start(CropImageActivity::class.java,
            Intent(app, CropImageActivity::class.java).putExtra("PATH_FILE_SCREENSHOT_TEMP", page.absolutePath), null)
        // The page file is 200 by 100 and this rect covers its top-left 100 by 50. The saved file
        // checked at the end has exactly that size, so what is saved is the crop, not the whole
        // page.
        crop.mBinding.cropImageView.setCropRect(android.graphics.Rect(0, 0, 100, 50))
        crop.mBinding.toolbarEditBinding.btnPencil.performClick()
        crop.mBinding.navigationEditBinding.llColorRed.performClick()
        Device.settle(500)
        Device.layout(crop.window.decorView)
        val paint = crop.mBinding.customPaintView
        val t = android.os.SystemClock.uptimeMillis()
        // Actions 0, 2 and 1 are MotionEvent's ACTION_DOWN, ACTION_MOVE and ACTION_UP. Together
        // they make one stroke from x 10 to x 40 at y 20, enough for hasDrawn once the pencil and
        // red were chosen.
        listOf(0 to 10f, 2 to 40f, 1 to 40f).forEach { (action, x) ->
            paint.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 20f, 0))
        }
        assertTrue(paint.hasDrawn)
        assertEquals(androidx.core.content.ContextCompat.getColor(crop, com.calsanor.ms.office.document.R.color.color_ic_red), crop.selectedColor)
        crop.mBinding.toolbarEditBinding.btnDone.performClick()
        Device.settle()
        val saved = android.graphics.BitmapFactory.decodeFile(File(FileConstants.documentDirectory).listFiles()!!.single().path)
        assertEquals(100 to 50, saved.width to saved.height)
    }

    @Test
    fun savedScreenshotsArePagedAndOneCanBeDeleted() {
        // One 8 by 8 JPEG is kept in memory and written twice under names in the Screenshot_
        // pattern, so the viewer has two pictures to list.
        val jpg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val first = File(FileConstants.documentDirectory, "Screenshot_1.jpg").apply { parentFile!!.mkdirs(); writeBytes(jpg) }
        File(FileConstants.documentDirectory, "Screenshot_2.jpg").writeBytes(jpg)
        val main = App.main()
        val intent = Reader.intentFromList(main, 6)
        val controller = org.robolectric.Robolectric.buildActivity(ViewImageActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(main.componentName)
        val viewer = controller.setup().get()
        // The pager's adapter may be missing or hold fewer pages just after setup(), so the test
        // waits until both files are listed.
        Device.waitFor { (viewer.mBinding.imagePager.adapter?.count ?: 0) == 2 }
        assertEquals(2, viewer.mBinding.imagePager.adapter!!.count)
        assertEquals(com.calsanor.ms.office.document.R.id.rl_toolbar_view_image, viewer.mBinding.toolbarLayout.id)
        // Picking row 1 in the list moves both the pager and the adapter's selection to index 1.
        // The confirmed delete then removes one file, leaving one of the two.
        App.tapRow(viewer, viewer.mBinding.imageList, 1)
        assertEquals(1, viewer.mBinding.imagePager.currentItem)
        assertEquals(1, viewer.imageAdapter!!.selectedPosition)
        Device.tap(viewer.mBinding.ivDeleteScreenshot)
        Device.confirm()
        Device.settle()
        assertEquals(1, File(FileConstants.documentDirectory).listFiles()!!.size)
        assertFalse(first.exists() && File(FileConstants.documentDirectory, "Screenshot_2.jpg").exists())
        // Turned or recreated, the pages that the pager restores still show their pictures.
        controller.recreate()
        Device.waitFor { (controller.get().mBinding.imagePager.adapter?.count ?: 0) == 1 }
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<ViewImageActivity.ImageFragment>()
        assertTrue(pages.isNotEmpty() && pages.all { it.imageFile != null })
    }
}
