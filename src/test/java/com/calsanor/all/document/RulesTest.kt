/*
 * Checks, without opening a screen, the DAO of DocumentRoomDatabase, the three document
 * comparators and how PurchaseFlowCallback reacts to result codes. TestApp.reset() runs before
 * each test, so no database rows or REMOVE_ADS value carry over from an earlier test.
 */
package com.calsanor.all.document

import app.billing.PurchaseFlowCallback
import app.document.viewmodels.CollatorNameComparator
import app.document.viewmodels.DateTimeComparator
import app.document.viewmodels.TimeOpenComparator
import app.ui.PrefsUtils
import com.calsanor.all.document.app.DocumentRoomDatabase
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite
import com.calsanor.ms.office.document.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.text.Collator
import java.util.Locale

/** The rules the lists and the purchase rest on: the database, the sort orders and the purchase results. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Before
    fun setUp() = TestApp.reset()

    /**
     * The three fields give each rule a different order. By dateTime it is a 30, c 20, b 10. By
     * timeOpen it is b 3, c 2, a 1. By name it is apple, Banana, cherry only when case is ignored,
     * because a plain String compare puts capital B first.
     */
    private val a = Document("/s/a.pdf", "apple.pdf", dateTime = 30, timeOpen = 1)
    private val b = Document("/s/b.pdf", "Banana.pdf", dateTime = 10, timeOpen = 3)
    private val c = Document("/s/c.pdf", "cherry.pdf", dateTime = 20, timeOpen = 2)

    @Test
    fun favouritesReplaceByPathAndRecentsKeepTheLastOpeningNewestFirst() {
        val dao = DocumentRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).documentDao()
        // Two favourites with one path leave a single row carrying the second name, so insert
        // replaces by path.
        dao.insert(DocumentFavorite(a.filePath, "old", a.type, 0, 0))
        dao.insert(DocumentFavorite(a.filePath, a.name!!, a.type, 0, 0))
        assertEquals(listOf("apple.pdf"), dao.getFavorites().map { it.name })
        dao.deleteFavorite(DocumentFavorite(a.filePath))
        assertNull(dao.getFavorite(a.filePath))
        listOf(a, b, c).forEach { dao.update(it) }
        // The copy of a is both the last update and the largest timeOpen, 9 against 3 and 2, so
        // apple comes first either way. Three rows remain, so the same path replaced its row
        // instead of adding another.
        dao.update(a.copy(timeOpen = 9))
        assertEquals(listOf("apple.pdf", "Banana.pdf", "cherry.pdf"), dao.getRecentDocuments().map { it.name })
        dao.deleteRecentDocument(b)
        assertEquals(listOf("apple.pdf", "cherry.pdf"), dao.getRecentDocuments().map { it.name })
    }

    @Test
    fun sortsByDateByOpeningAndByNameIgnoringCase() {
        val docs = listOf(a, b, c)
        assertEquals(listOf(a, c, b), docs.sortedWith(DateTimeComparator()))
        assertEquals(listOf(b, c, a), docs.sortedWith(TimeOpenComparator()))
        assertEquals(listOf(a, b, c), docs.sortedWith(CollatorNameComparator(Collator.getInstance(Locale.ENGLISH))))
        val unnamed = Document("/s/n.pdf", null)
        assertEquals(listOf(unnamed, a), listOf(a, unnamed).sortedWith(CollatorNameComparator(Collator.getInstance(Locale.ENGLISH))))
    }

    @Test
    fun purchaseResultsCancelRefuseAndAlreadyOwnedGrants() {
        val main = App.main()
        val callback = PurchaseFlowCallback(main)
        // 1 and 7 are the billing stub's USER_CANCELED and ITEM_ALREADY_OWNED codes. REMOVE_ADS
        // stays false through code 6 and through an empty product list, and turns true only with
        // code 7.
        callback.onPurchasesUpdated(1, null)
        assertEquals(main.getString(R.string.iap_purchase_error), ShadowToast.getTextOfLatestToast())
        callback.onPurchasesUpdated(6, null)
        assertFalse(PrefsUtils.getBoolean("REMOVE_ADS", false))
        callback.onProductDetails(ArrayList())
        assertFalse(PrefsUtils.getBoolean("REMOVE_ADS", false))
        callback.onPurchasesUpdated(7, null)
        assertTrue(PrefsUtils.getBoolean("REMOVE_ADS", false))
    }
}
