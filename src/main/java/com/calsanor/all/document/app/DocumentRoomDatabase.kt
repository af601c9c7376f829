/*
 * Creates a Room database over the Document and DocumentFavorite tables at schema version 4, built
 * once per process and handed out through getDatabase. The unlocked read of INSTANCE covers calls
 * after the first, and the locked block covers the first build. Callers reach the favorites DAO
 * through documentDao. Upgrades run the chained migrations in order: 1 to 2 changes nothing, while
 * 2 to 3 and 3 to 4 each empty both tables.
 */
package com.calsanor.all.document.app

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite
import dao.DocumentFavoriteDao

/**
 * An install at version 1, 2 or 3 reaches 4 only through the migrations registered in getDatabase,
 * so raising this version needs a matching Migration added there.
 */
@Database(entities = arrayOf(Document::class, DocumentFavorite::class), version = 4, exportSchema = false)
abstract class DocumentRoomDatabase : RoomDatabase() {

    abstract fun documentDao(): DocumentFavoriteDao

    companion object {
        /**
         * Volatile makes a write under the lock visible to the unlocked read in other threads.
         */
        @Volatile
        private var INSTANCE: DocumentRoomDatabase? = null

        /**
         * No SQL runs here, but Room still needs a registered step from 1 to 2 to complete the
         * chain.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing to migrate.
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows are deleted rather than converted, so an upgraded install starts with both
                // tables empty.
                database.execSQL("DELETE FROM table_document")
                database.execSQL("DELETE FROM table_favorite")
            }
        }

        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM table_document")
                database.execSQL("DELETE FROM table_favorite")
            }
        }

        fun getDatabase(context: Context): DocumentRoomDatabase {
            // The field is read once into a local so the check and the returned value cannot
            // differ.
            val current = INSTANCE
            return if (current == null) {
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    // applicationContext keeps the singleton from holding an Activity;
                    // allowMainThreadQueries lets callers query on the UI thread.
                    val instance = INSTANCE ?: Room.databaseBuilder(context.applicationContext, DocumentRoomDatabase::class.java, "DOCUMENT_DATABASE")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                            .build()
                    // Storing before returning lets every later call take the unlocked branch.
                    INSTANCE = instance
                    instance
                }
            } else {
                current
            }
        }
    }
}
