/*
 * Implements DocumentFavoriteDao with raw SQL on the given RoomDatabase. Reads go through query,
 * which maps each cursor row with a lambda. Writes go through write, which runs one statement in a
 * transaction and then tells Room's invalidation tracker. Rows are mapped by column name, and
 * type_document holds the ETypeDocument constant name, so reads and writes must agree on those
 * names.
 */
package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite
import com.calsanor.all.document.models.ETypeDocument

/** What Room's compiler would generate for DocumentFavoriteDao (written by hand: no annotation processor here). */
class DocumentFavoriteDao_Impl(private val db: RoomDatabase) : DocumentFavoriteDao {
    override fun getFavorites(): List<DocumentFavorite> =
        query("SELECT * FROM table_favorite") { favorite(it) }

    override fun getFavorite(filePath: String): DocumentFavorite? =
        query("SELECT * FROM table_favorite WHERE file_path = ? LIMIT 1", filePath) { favorite(it) }.firstOrNull()

    /**
     * Stores the type as its enum name. favorite() turns it back with valueOf, which throws for a
     * name that matches no constant.
     */
    override fun insert(favorite: DocumentFavorite) = write(
        "INSERT OR REPLACE INTO table_favorite (file_path, name, type_document, icon, date_time) VALUES (?, ?, ?, ?, ?)",
        favorite.filePath, favorite.name, favorite.type.name, favorite.icon, favorite.dateTime
    )

    override fun deleteFavorite(favorite: DocumentFavorite) =
        write("DELETE FROM table_favorite WHERE file_path = ?", favorite.filePath)

    override fun update(document: Document) = write(
        "INSERT OR REPLACE INTO table_document (file_path, name, type_document, icon, date_time, time_open) VALUES (?, ?, ?, ?, ?, ?)",
        document.filePath, document.name, document.type.name, document.icon, document.dateTime, document.timeOpen
    )

    /**
     * The largest time_open comes first: rows with 200 and 100 come back as 200, then 100. The
     * result is copied into a MutableList.
     */
    override fun getRecentDocuments(): MutableList<Document> =
        query("SELECT * FROM table_document ORDER BY time_open DESC") {
            Document(
                it.getString(it.getColumnIndexOrThrow("file_path")),
                it.getString(it.getColumnIndexOrThrow("name")),
                ETypeDocument.valueOf(it.getString(it.getColumnIndexOrThrow("type_document"))),
                it.getInt(it.getColumnIndexOrThrow("icon")),
                it.getLong(it.getColumnIndexOrThrow("date_time")),
                it.getLong(it.getColumnIndexOrThrow("time_open"))
            )
        }.toMutableList()

    override fun deleteRecentDocument(document: Document) =
        write("DELETE FROM table_document WHERE file_path = ?", document.filePath)

    private fun favorite(cursor: Cursor) = DocumentFavorite(
        cursor.getString(cursor.getColumnIndexOrThrow("file_path")),
        cursor.getString(cursor.getColumnIndexOrThrow("name")),
        ETypeDocument.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type_document"))),
        cursor.getInt(cursor.getColumnIndexOrThrow("icon")),
        cursor.getLong(cursor.getColumnIndexOrThrow("date_time"))
    )

    /**
     * Binds args to the placeholders in order and calls row once per cursor row. generateSequence
     * ends at the first null, which comes when moveToNext finds no more rows. use closes the
     * cursor even if row throws. No rows give an empty list.
     */
    private fun <T> query(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        db.query(sql, args).use { cursor -> generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList() }

    private fun write(sql: String, vararg args: Any?) {
        // execSQL binds args to the ? placeholders in order. runInTransaction commits only if the
        // block completes.
        db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }
        // The statement runs directly on the writable database, so Room is asked to re-check table
        // versions and notify observers of these tables.
        db.invalidationTracker.refreshVersionsAsync()
    }
}
