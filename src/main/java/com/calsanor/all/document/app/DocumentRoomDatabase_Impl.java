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

import dao.DocumentDaoImpl;
import dao.DocumentFavoriteDao;

/**
 * Room database over two tables, table_document and table_favorite. It hands out a single lazily
 * built DAO.
 */
public final class DocumentRoomDatabase_Impl extends DocumentRoomDatabase {
    public volatile DocumentDaoImpl dao;
    public static final int ZERO_VALUE_INT = 0;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no view or shadow tables. The tracker watches only the two table
        // names passed, and these must match the names in createAllTables.
        HashMap<String, String> hashMap = new HashMap<String, String>(ZERO_VALUE_INT);
        HashMap<String, Set<String>> hashMap2 = new HashMap<String, Set<String>>(ZERO_VALUE_INT);
        return new InvalidationTracker(this, hashMap, hashMap2, "table_document", "table_favorite");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version is 4. The first hash must equal the one written into room_master_table
        // below; a stored hash that differs is treated as a schema change on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // file_path is the primary key, so there is one row per path. Here name may be
                // null and time_open exists, unlike table_favorite.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_document` (`file_path` TEXT NOT NULL, `name` TEXT, `type_document` TEXT NOT NULL, `icon` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `time_open` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                // In this table name is NOT NULL and there is no time_open column;
                // onValidateSchema expects exactly these differences.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_favorite` (`file_path` TEXT NOT NULL, `name` TEXT NOT NULL, `type_document` TEXT NOT NULL, `icon` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal must stay identical to the one passed to RoomOpenHelper, or
                // later opens fail identity checks.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1ccba23d1a5470c67516097cf1756e5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `table_document`");
                database.execSQL("DROP TABLE IF EXISTS `table_favorite`");
                DocumentRoomDatabase_Impl documentRoomDatabase_Impl = DocumentRoomDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = documentRoomDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = DocumentRoomDatabase_Impl.ZERO_VALUE_INT; i2 < size; i2++) {
                        documentRoomDatabase_Impl.mCallbacks.get(i2).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                DocumentRoomDatabase_Impl documentRoomDatabase_Impl = DocumentRoomDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = documentRoomDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = DocumentRoomDatabase_Impl.ZERO_VALUE_INT; i2 < size; i2++) {
                        documentRoomDatabase_Impl.mCallbacks.get(i2).onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase database) {
                RoomDatabase roomDatabase = DocumentRoomDatabase_Impl.this;
                // The database is stored before m(...) and the callbacks run, so both see it
                // already set.
                DocumentRoomDatabase_Impl.this.mDatabase = database;
                DocumentRoomDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> list = DocumentRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = DocumentRoomDatabase_Impl.ZERO_VALUE_INT; i2 < size; i2++) {
                        DocumentRoomDatabase_Impl.this.mCallbacks.get(i2).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // The expected columns must mirror the CREATE TABLE text above. file_path alone
                // carries 1 in the first argument, matching its PRIMARY KEY, and name is the only
                // nullable column. Any edit to one side without the other fails validation.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(6);
                hashMap.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("type_document", new TableInfo.Column("type_document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("time_open", new TableInfo.Column("time_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo = new TableInfo("table_document", hashMap, hashSet, hashSet2);
                TableInfo tableInfoA = TableInfo.read(database, "table_document");
                if (!tableInfo.equals(tableInfoA)) {
                    // Checking stops at the first mismatch, so table_favorite is not compared when
                    // table_document already differs. The message names the entity class and shows
                    // expected against found.
                    return new RoomOpenHelper.ValidationResult(false, "table_document(com.calsanor.all.document.models.Document).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(5);
                hashMap2.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("type_document", new TableInfo.Column("type_document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<TableInfo.Index>(0);
                TableInfo tableInfo2 = new TableInfo("table_favorite", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoA2 = TableInfo.read(database, "table_favorite");
                if (!tableInfo2.equals(tableInfoA2)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_favorite(com.calsanor.all.document.models.DocumentFavorite).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }
        }, "f1ccba23d1a5470c67516097cf1756e5", "9b5422d06ad3758713a12c7fd000e1e0");

        // The RoomOpenHelper built above goes into this configuration, so its create, validate and
        // migrate hooks run when the returned helper opens the file.
        SupportSQLiteOpenHelper.Configuration configurationA = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(configurationA);

    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so no AutoMigrationSpec classes are required either.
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
        HashMap hashMap = new HashMap();
        // The DAO type is registered with an empty list, meaning it requires no type converters.
        hashMap.put(DocumentFavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        database.execSQL("DELETE FROM `table_document`");
        database.execSQL("DELETE FROM `table_favorite`");
    }

    @Override
    public final DocumentFavoriteDao documentDao() {
        DocumentDaoImpl documentDaoImpl;
        // Double-checked lazy init. The field is volatile, so this lock-free read sees a fully
        // built DAO. The lock on this makes concurrent first calls share one instance.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            try {
                if (this.dao == null) {
                    this.dao = new DocumentDaoImpl(this);
                }
                documentDaoImpl = this.dao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return documentDaoImpl;
    }
}
