/*
 * Exercises the lists reached from home: a type tile's file list, the all-documents tabs, sorting,
 * and the favourite and recent lists. setUp seeds two PDFs with different modification times and
 * one Word file, then opens MainActivity once, and every helper works through it. Rows are read
 * and tapped by view id through App helpers. Favourites and recents are checked directly in the
 * Room DAO, so each assertion covers what was stored as well as what is shown.
 */
package com.calsanor.all.document

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse.AllDocumentFragment
import app.browse.DocumentListFragment
import app.home.scan.HomeFragment
import com.calsanor.all.document.app.DocumentRoomDatabase
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J7 lists by type, J8 all documents in tabs, J9 sort, J10 favourite and recent. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * Created only after the files are seeded, so its first scan sees all three.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        // beta is 400 seconds newer than alpha, so newest-first lists beta above alpha, and
        // sorting by name reverses them.
        Device.put("Download/beta.pdf", Docs.pdf(1), modifiedSeconds = 1_700_000_500)
        Device.put("Documents/alpha.pdf", Docs.pdf(2), modifiedSeconds = 1_700_000_100)
        Device.put("Documents/letter.docx", Docs.docx(1))
        main = App.main()
    }

    /**
     * Looked up by tag on every call rather than kept, so it returns the home fragment that is
     * current after back presses.
     */
    private fun home() = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment

    /**
     * Tile 1 is the PDF tile, since home lists All first.
     */
    private fun openTile(i: Int) = App.openTile(main, i)

    /**
     * Reads the txtName text of every row in the list.
     */
    private fun names(list: RecyclerView) = App.names(main, list, R.id.txtName)

    @Test
    fun aTypeTileListsItsFilesNewestFirst() {
        val list = openTile(1)
        assertEquals(listOf("beta.pdf", "alpha.pdf"), names(list.binding.listRecycler))
    }

    @Test
    fun emptyListsShowTheEmptyViewWithFavouritesOwnText() {
        // Right after reset there are no favourites, so the empty view shows with the favourites'
        // own text, while recent later shows the generic empty text.
        home().binding.btnFavoriteLayout.performClick()
        Device.settle()
        val list = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as DocumentListFragment
        assertEquals(View.VISIBLE, list.binding.layoutEmpty.root.visibility)
        assertEquals(main.getString(R.string.text_empty_favorite), list.binding.layoutEmpty.txtEmpty.text.toString())

        // Returns to home so its recent button can be tapped.
        main.onBackPressedDispatcher.onBackPressed()
        Device.settle()
        home().binding.btnRecentLayout.performClick()
        Device.settle()
        val recent = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as DocumentListFragment
        assertEquals(View.VISIBLE, recent.binding.layoutEmpty.root.visibility)
        assertEquals(main.getString(R.string.text_empty_list), recent.binding.layoutEmpty.txtEmpty.text.toString())
    }

    @Test
    fun allTileShowsOneTabPerType() {
        // Row 0 of the home list is the All tile. After layout the pager holds six tabs, even
        // though only PDF and Word files were seeded.
        App.tapRow(main, home().binding.documentList, 0)
        val all = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as AllDocumentFragment
        Device.layout(main.window.decorView)
        assertEquals(6, all.binding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun sortByNameReordersTheShownList() {
        val list = openTile(1)
        // The sort menu opens as a PopupWindow and is found as the latest one. Choosing name puts
        // alpha before beta, the reverse of the default newest-first order.
        main.findViewById<View>(R.id.imgSort)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        Device.tap(popup.contentView.findViewById(R.id.llSortName)!!)
        Device.settle()
        assertEquals(listOf("alpha.pdf", "beta.pdf"), names(list.binding.listRecycler))
    }

    @Test
    fun heartSavesAFavouriteAndOpeningRecordsARecentOneThatCanBeRemoved() {
        val list = openTile(1)
        // Row 0 is beta.pdf, the newest file, so beta becomes the only stored favourite.
        App.tapRow(main, list.binding.listRecycler, 0, R.id.imgFavorite)
        val dao = DocumentRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).documentDao()
        assertEquals(listOf("beta.pdf"), dao.getFavorites().map { it.name })

        // Row 1 is alpha.pdf. Opening it starts PdfReaderActivity for a result and records alpha
        // as recent, and the long settle covers the delay before the launch.
        App.tapRow(main, list.binding.listRecycler, 1, R.id.rlRoot)
        Device.settle(6000)
        assertEquals(PdfReaderActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        main.onBackPressedDispatcher.onBackPressed()
        Device.settle()
        home().binding.btnRecentLayout.performClick()
        Device.settle()
        val recent = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as DocumentListFragment
        // The recent list fills after it is shown, so the test waits for a row before reading
        // names.
        Device.waitFor { (recent.binding.listRecycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("alpha.pdf"), names(recent.binding.listRecycler))
        // The more button on the recent row removes the entry, leaving the recent table empty.
        App.tapRow(main, recent.binding.listRecycler, 0, R.id.imgMore)
        assertTrue(dao.getRecentDocuments().isEmpty())
    }

    @Test
    fun unheartingEachFavouriteInTurnEmptiesTheFavouritesList() {
        val list = openTile(1)
        // Both PDFs become favourites before the favourites list is opened.
        App.tapRow(main, list.binding.listRecycler, 0, R.id.imgFavorite)
        App.tapRow(main, list.binding.listRecycler, 1, R.id.imgFavorite)
        main.onBackPressedDispatcher.onBackPressed()
        Device.settle()
        home().binding.btnFavoriteLayout.performClick()
        Device.settle()
        val favourites = main.supportFragmentManager.findFragmentById(R.id.flRootFullDocument) as DocumentListFragment
        Device.waitFor { (favourites.binding.listRecycler.adapter?.itemCount ?: 0) == 2 }
        val dao = DocumentRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).documentDao()
        // The order of the favourites is not assumed. The name at position 1 is captured so that
        // removing row 0 must leave exactly that one.
        val second = names(favourites.binding.listRecycler)[1]
        App.tapRow(main, favourites.binding.listRecycler, 0, R.id.imgFavorite)
        assertEquals(listOf(second), dao.getFavorites().map { it.name })
        // The row that moved up was not bound again; its heart still removes its own document.
        App.tapRow(main, favourites.binding.listRecycler, 0, R.id.imgFavorite)
        assertTrue(dao.getFavorites().isEmpty())
        // With both favourites removed, the adapter is empty and the empty view comes back.
        assertEquals(0, favourites.binding.listRecycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, favourites.binding.layoutEmpty.root.visibility)
    }
}
