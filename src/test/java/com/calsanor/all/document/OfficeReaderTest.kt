/*
 * Opens Word, Excel, PowerPoint and text files in DocumentReaderActivity and checks the view the
 * reader puts in flDocument. Files opened from a list go through Reader.intentFromList with
 * MainActivity as caller. The text case builds an ACTION_VIEW intent with no caller, the way
 * another app would send one. Documents are rendered after launch, so every open waits until
 * flDocument has a child before asserting.
 */
package com.calsanor.all.document

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import com.wxiwei.office.pg.control.Presentation
import com.wxiwei.office.ss.control.ExcelView
import com.wxiwei.office.wp.control.Word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J14 reading office documents and text opened from the app's lists, and J15 one sent by another app. */
@RunWith(RobolectricTestRunner::class)
class OfficeReaderTest {
    @Before
    fun setUp() {
        TestApp.reset()
        // The Word file has five pages, so asking for page 6 lands one past the end.
        Device.put("Documents/letter.docx", Docs.docx(5, "Dear reader"))
        Device.put("Documents/plan.xlsx", Docs.xlsx("Costs", "Income"))
        Device.put("Documents/talk.pptx", Docs.pptx(3))
        Device.put("notes.txt", "first line\nsecond line".toByteArray())
    }

    /**
     * tile is the home tile index: 2 is Word, 3 Excel and 4 PowerPoint.
     */
    private fun open(tile: Int): DocumentReaderActivity {
        val main = App.main()
        val reader = Reader.start(DocumentReaderActivity::class.java, Reader.intentFromList(main, tile), main)
        Device.waitFor { reader.mBinding.flDocument.childCount > 0 }
        return reader
    }

    /**
     * The rendered document is the first child of flDocument.
     */
    private fun shown(reader: DocumentReaderActivity): View = reader.mBinding.flDocument.getChildAt(0)

    private fun goTo(reader: DocumentReaderActivity, page: String) = Reader.goTo(reader.mBinding.layoutNavigationBottom.llGoToPage, page)

    @Test
    fun aWordDocumentOpensWithItsPagesAndTitle() {
        val reader = open(2)
        val word = shown(reader) as Word
        assertEquals(5, word.pageCount)
        assertEquals("letter.docx", reader.mBinding.layoutToolbar.tvNameDocument.text.toString())
        // Page 6 is past the five pages, so it is refused with the page error toast.
        goTo(reader, "6")
        assertEquals(reader.getString(R.string.input_page_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSpreadsheetIsMarkedSharedAndDeleted() {
        val reader = open(3)
        // Marking the favourite from the reader stores plan.xlsx in the DAO.
        Device.tap(reader.mBinding.layoutNavigationBottom.llFavorite)
        val dao = com.calsanor.all.document.app.DocumentRoomDatabase.getDatabase(reader).documentDao()
        assertEquals(listOf("plan.xlsx"), dao.getFavorites().map { it.name })
        Device.tap(reader.mBinding.layoutNavigationBottom.llShareDocument)
        assertEquals(Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(reader).nextStartedActivity.action)
        // Once confirmed, the delete removes both the file on storage and its favourite row. The
        // long settle covers the delay before the file is gone.
        Device.tap(reader.mBinding.layoutNavigationBottom.llDeleteDocument)
        Device.confirm()
        Device.settle(6000)
        assertFalse(java.io.File(Device.storage, "Documents/plan.xlsx").exists())
        assertTrue(dao.getFavorites().isEmpty())
    }

    @Test
    fun aPresentationGoesToASlide() {
        val reader = open(4)
        val slides = shown(reader) as Presentation
        assertEquals(3, slides.slideCount)
        // Slides are counted from 1, so slide 0 is refused like a page past the end.
        goTo(reader, "0")
        assertEquals(reader.getString(R.string.input_page_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSpreadsheetShowsItsSheetsWithoutGoToPage() {
        val reader = open(3)
        assertTrue(shown(reader) is ExcelView)
        // A spreadsheet is shown as sheets, not pages, so go-to-page is hidden.
        assertEquals(View.GONE, reader.mBinding.layoutNavigationBottom.llGoToPage.visibility)
    }

    @Test
    fun aTextFileShowsItsLines() {
        Device.mediaStore()
        val file = java.io.File(Device.storage, "notes.txt")
        val reader = Reader.start(DocumentReaderActivity::class.java,
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain"), null)
        Device.waitFor { reader.mBinding.flDocument.childCount > 0 }
        // The text view sits one level inside the container that the reader shows.
        val text = (shown(reader) as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("first line\nsecond line", text.text.toString())
        // A file sent from outside must not make the reader close.
        assertFalse(reader.isFinishing)
    }
}
