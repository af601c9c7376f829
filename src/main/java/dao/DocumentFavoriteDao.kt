/*
 * Declares the reads and writes for favourites and recently opened documents, which
 * DocumentFavoriteDao_Impl runs as SQL. Deletion in both tables goes by file path.
 */
package dao

import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite

/** The app's one DAO: favourites (table_favorite) and recently opened documents (table_document). */
interface DocumentFavoriteDao {
    fun getFavorites(): List<DocumentFavorite>

    /**
     * Null when no favourite has exactly this path.
     */
    fun getFavorite(filePath: String): DocumentFavorite?

    /** Adds the favourite, or replaces the row with the same path. */
    fun insert(favorite: DocumentFavorite)

    fun deleteFavorite(favorite: DocumentFavorite)

    /** Records the document as opened: its row is added or replaced. */
    fun update(document: Document)

    /** Most recently opened first. */
    fun getRecentDocuments(): MutableList<Document>

    fun deleteRecentDocument(document: Document)
}
