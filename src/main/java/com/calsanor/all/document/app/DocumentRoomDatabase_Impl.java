/*
 * Builds and opens the Room database that holds two tables of document records, each keyed by
 * `file_path`: `table_document` has a nullable `name` and an extra `time_open` column, and
 * `table_favorite` requires `name`. createOpenHelper wires a RoomOpenHelper delegate that creates
 * the tables for a new file and drops them on a destructive migration. The delegate also checks on
 * open that the live columns match the expected ones, and it forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches the
 * same two tables, clearAllTables empties both, and documentDao hands every caller one lazily
 * built DAO.
 */
package com.calsanor.all.document.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.DocumentFavoriteDao_Impl;
import dao.DocumentFavoriteDao;

public final class DocumentRoomDatabase_Impl extends DocumentRoomDatabase {
    /**
     * Cached DAO. It is volatile so that a thread which sees it non-null in documentDao's unlocked
     * check also sees a fully built object.
     */
    public volatile DocumentFavoriteDao_Impl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Neither table has a shadow table or a view over it, so both maps are empty. The tracker
        // gets only the two table names, and these must match the tables created below for change
        // notifications to reach observers.
        HashMap<String, String> shadowTables = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "table_document", "table_favorite");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4 goes to the delegate. The first string after the delegate is the
        // identity hash that createAllTables also stores; the second is a legacy hash. Room
        // compares these with the stored value when it opens an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // Both tables use `file_path` as the primary key, so a second row with the same
                // path conflicts with the first. These definitions must stay in step with
                // onValidateSchema, or a newly created database fails the check there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_document` (`file_path` TEXT NOT NULL, `name` TEXT, `type_document` TEXT NOT NULL, `icon` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `time_open` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_favorite` (`file_path` TEXT NOT NULL, `name` TEXT NOT NULL, `type_document` TEXT NOT NULL, `icon` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                // Room's bookkeeping table. The hash written into it must equal the identity hash
                // passed to RoomOpenHelper, because Room reads it back on later opens.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1ccba23d1a5470c67516097cf1756e5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Only the two data tables are dropped. Each registered callback is then told that
                // a destructive migration happened; when no callback list is set, the loop is
                // skipped.
                database.execSQL("DROP TABLE IF EXISTS `table_document`");
                database.execSQL("DROP TABLE IF EXISTS `table_favorite`");
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                // Runs on a brand-new file after createAllTables has built the tables, and
                // notifies the callbacks in list order.
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase database) {
                // The database is stored before the invalidation tracker and the callbacks run, so
                // both see it already set.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                // Callbacks get onOpen only after the database field and change tracking are set
                // up for this connection.
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes Room's full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected shape of `table_document`. Each Column gives the name, SQL type,
                // not-null flag and primary-key position (1 for `file_path`, 0 for the rest), with
                // no default value. TableInfo.read loads the live table and equality decides the
                // result, so an extra, missing or retyped column fails here.
                HashMap<String, TableInfo.Column> documentColumns = new HashMap<String, TableInfo.Column>(6);
                documentColumns.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                documentColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                documentColumns.put("type_document", new TableInfo.Column("type_document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                documentColumns.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                documentColumns.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                documentColumns.put("time_open", new TableInfo.Column("time_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> documentForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> documentIndices = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo = new TableInfo("table_document", documentColumns, documentForeignKeys, documentIndices);
                TableInfo existingTableInfo = TableInfo.read(database, "table_document");
                // On a mismatch the method returns at once with the expected and found definitions
                // in the message. The favourite table is then not examined.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_document(com.calsanor.all.document.models.Document).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                // The same check for `table_favorite`: it has five columns, differing from the
                // document table by a required `name` and no `time_open`.
                HashMap<String, TableInfo.Column> favoriteColumns = new HashMap<String, TableInfo.Column>(5);
                favoriteColumns.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                favoriteColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                favoriteColumns.put("type_document", new TableInfo.Column("type_document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                favoriteColumns.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                favoriteColumns.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> favoriteForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> favoriteIndices = new HashSet<TableInfo.Index>(0);
                TableInfo favoriteTableInfo = new TableInfo("table_favorite", favoriteColumns, favoriteForeignKeys, favoriteIndices);
                TableInfo existingFavoriteTableInfo = TableInfo.read(database, "table_favorite");
                if (!favoriteTableInfo.equals(existingFavoriteTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_favorite(com.calsanor.all.document.models.DocumentFavorite).\n Expected:\n" + favoriteTableInfo + "\n Found:\n" + existingFavoriteTableInfo);
                }
                // Both tables matched, so validation passes with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }
        }, "f1ccba23d1a5470c67516097cf1756e5", "9b5422d06ad3758713a12c7fd000e1e0");

        // The framework helper takes the database name from the configuration and uses
        // roomOpenHelper as its callback, so every create, upgrade and open passes through the
        // delegate above. The configured factory builds the actual helper.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);

    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined, and none needs a spec class, so this list and the
        // set below are both empty.
        return Arrays.asList(new Migration[0]);
    }
    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares that DocumentFavoriteDao needs no type converters: the map has one entry with
        // an empty list.
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        typeConverters.put(DocumentFavoriteDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because both
        // deletes run synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // Only rows are removed. The tables, their schema and room_master_table stay in place.
        database.execSQL("DELETE FROM `table_document`");
        database.execSQL("DELETE FROM `table_favorite`");
    }

    @Override
    public final DocumentFavoriteDao documentDao() {
        // Double-checked locking. The unlocked read returns the cached DAO on the fast path. The
        // second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new DocumentFavoriteDao_Impl(this);
            }
            return this.dao;
        }
    }
}
