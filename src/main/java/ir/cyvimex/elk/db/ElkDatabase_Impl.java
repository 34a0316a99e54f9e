/*
 * Implements the Room database for a single `ElkEvent` table holding an autoincrement id and
 * non-null `time` and `content` text. `eventDao()` lazily builds one `EventDao_Impl` per database
 * instance and caches it. `createOpenHelper` wires a version-1 delegate into the configuration's
 * SQLite helper factory, and that delegate creates, drops and validates the table. The
 * invalidation tracker watches `ElkEvent`, and the database declares no auto migrations, no
 * migration specs and no type converters.
 */
package ir.cyvimex.elk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import storage.EventDao;
import storage.EventDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ElkDatabase_Impl extends ElkDatabase {
    /**
     * Volatile so that a thread reading this field outside the lock sees either null or a fully
     * constructed DAO.
     */
    public volatile EventDao_Impl eventDao;

    @Override
    public final EventDao eventDao() {
        EventDao_Impl eventDao;
        // Fast path that returns the cached DAO without taking the lock.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO after
            // the first check, and skipping this check could create two DAOs.
            if (this.eventDao == null) {
                this.eventDao = new EventDao_Impl(this);
            }
            // Read into a local while still holding the lock, so the value returned is the one
            // seen under the lock.
            eventDao = this.eventDao;
        }
        return eventDao;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate for schema version 1. The identity string passed after it is the same one
        // `createAllTables` writes into `room_master_table`, so the two must be changed together.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Because of AUTOINCREMENT, SQLite does not reuse the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ElkEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `content` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running this again
                // overwrites the row instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '904a74446343aba2d671d7cb7456bd41')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ElkEvent`");
                if (ElkDatabase_Impl.this.mCallbacks != null) {
                    int size = ElkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered callback.
                        ElkDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (ElkDatabase_Impl.this.mCallbacks != null) {
                    int size = ElkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered callback.
                        ElkDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is initialised and callbacks run, so
                // both already see `mDatabase` set.
                ElkDatabase_Impl.this.mDatabase = db;
                ElkDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ElkDatabase_Impl.this.mCallbacks != null) {
                    int size = ElkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ElkDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers through the library helper before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // The arguments are name, SQL type, notNull, primary-key position and default
                // value. Only `id` has position 1, and position 0 marks the other columns as
                // outside the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                // The foreign-key and index sets are empty, so a table on disk that has an extra
                // index or foreign key fails the equality check below.
                TableInfo tableInfo = new TableInfo("ElkEvent", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo = TableInfo.read(db, "ElkEvent");
                if (tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, returns the expected and found table descriptions for the error
                // that reports the failure.
                return new RoomOpenHelper.ValidationResult(false, "ElkEvent(ir.cyvimex.elk.db.ElkEvent).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
            }
        }, "904a74446343aba2d671d7cb7456bd41", "e3146bd7d65173544b46f077dc1c4566");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // Registering the RoomOpenHelper as the callback means the factory's helper calls the
        // delegate above when the database is created, opened or upgraded.
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /** Written (Room's compiler would generate it): empties the table, as Room's generated code does. */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ElkEvent`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in `finally`, so the transaction is closed even if the DELETE throws.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so `ElkEvent` is the only table observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ElkEvent");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        map.put(EventDao.class, Collections.emptyList());
        return map;
    }
}
