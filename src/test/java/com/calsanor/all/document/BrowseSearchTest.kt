/*
 * Robolectric tests that drive MainActivity as a user does. setUp puts a PDF, a Word file and a
 * text file on shared storage before App.main starts the app, so the media store finds them. The
 * first test walks folders from the home file-manager button, goes back through the folder trail
 * and the root label, and checks which reader each file opens. The second types into search and
 * checks matches, the favourite star, the more button and the no-result view. Each step is
 * followed by Device.settle or waitFor, because the app fills lists on background threads.
 */
package com.calsanor.all.document

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse.FileBrowseFragment
import app.home.scan.HomeFragment
import app.search.SearchFragment
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11 browse folders, J12 search. */
@RunWith(RobolectricTestRunner::class)
class BrowseSearchTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        // Two pages, so the PDF reader later shows "1 / 2".
        Device.put("Documents/Work/plan.pdf", Docs.pdf(2))
        Device.put("Documents/letter.docx", Docs.docx(1))
        // notes.txt sits at the storage root, so the root listing holds it next to Documents.
        Device.put("notes.txt", "x".toByteArray())
        main = App.main()
    }

    private fun names(list: RecyclerView, id: Int) = App.names(main, list, id)

    @Test
    fun foldersOpenGoBackByTheTrailAndAFileOpensInItsReader() {
        (main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment).binding.btnFileManagerLayout.performClick()
        Device.settle()
        val browse = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as FileBrowseFragment
        val files = browse.binding.documentRecycler
        // Finds the row by the name it shows, so the tap does not depend on row order.
        fun open(name: String) = App.tapRow(main, files, names(files, R.id.tv_item_name_folder).indexOf(name))
        assertTrue(names(files, R.id.tv_item_name_folder).containsAll(listOf("Documents", "notes.txt")))
        open("Documents")
        assertEquals(listOf("Work", "letter.docx"), names(files, R.id.tv_item_name_folder))
        open("Work")
        assertEquals(listOf("plan.pdf"), names(files, R.id.tv_item_name_folder))
        // After Documents and then Work, the trail holds two entries. Tapping entry 0 goes back to
        // Documents and leaves one entry.
        assertEquals(2, browse.binding.rvBrowseFolder.adapter!!.itemCount)
        App.tapRow(main, browse.binding.rvBrowseFolder, 0)
        assertEquals(listOf("Work", "letter.docx"), names(files, R.id.tv_item_name_folder))
        assertEquals(1, browse.binding.rvBrowseFolder.adapter!!.itemCount)
        // The root label leads back to the top of storage, where notes.txt is listed.
        browse.binding.tvBrowseRoot.performClick()
        Device.settle()
        assertTrue(names(files, R.id.tv_item_name_folder).contains("notes.txt"))
        open("notes.txt")
        // A .txt file is started for a result in DocumentReaderActivity.
        assertEquals(DocumentReaderActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // Back at the root, so the PDF is reached by walking the path from the top again.
        open("Documents"); open("Work"); open("plan.pdf")
        // Starts the PDF reader with the exact intent MainActivity sent, with main as the caller.
        val pdf = Reader.start(PdfReaderActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent, main)
        assertEquals("1 / 2", pdf.binding.tvPage.text.toString())
    }

    @Test
    fun typingANameListsMatchesAndANoMatchSaysSo() {
        main.findViewById<View>(R.id.imgSearch)!!.performClick()
        Device.settle()
        val search = main.currentFragment as SearchFragment
        val box = search.binding.edtSearch
        // Adds a media-store row with a title and name but no _data path. The result check below
        // shows that only plan.pdf is listed, not this row.
        main.contentResolver.insert(android.provider.MediaStore.Files.getContentUri("external"),
            android.content.ContentValues().apply { put("title", "plan online"); put("_display_name", "plan online.pdf") })
        box.setText("pla")
        val results = search.binding.rcvDocument
        // Search runs in the background, so the test polls until rows appear.
        Device.waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(listOf("plan.pdf"), names(results, R.id.txtName))
        // Tapping the row's root opens the file. The settle lasts 6 s of looper time instead of
        // the default 3 s.
        App.tapRow(main, results, 0, R.id.rlRoot)
        Device.settle(6000)
        assertEquals(PdfReaderActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // The star on the same row saves it as a favourite, which the DAO then returns by name.
        App.tapRow(main, results, 0, R.id.imgFavorite)
        val dao = com.calsanor.all.document.app.DocumentRoomDatabase.getDatabase(main).documentDao()
        assertEquals(listOf("plan.pdf"), dao.getFavorites().map { it.name })
        App.tapRow(main, results, 0, R.id.imgMore)
        // The more button starts a chooser intent.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        box.setText("zzz")
        // "zzz" matches nothing, so the list empties and the empty layout shows the no-result
        // text.
        Device.waitFor { results.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, search.binding.layoutEmpty.rllLayoutEmptyRoot.visibility)
        assertEquals(main.getString(R.string.txt_no_result_search), search.binding.layoutEmpty.txtEmpty.text.toString())
    }
}
