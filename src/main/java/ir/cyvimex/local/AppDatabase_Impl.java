/*
 * Implements the Room database for a single SearchSuggestionItem table. createOpenHelper wires a
 * schema-version-3 delegate that creates, drops, opens and validates that table, and
 * clearAllTables works through the resulting helper. roomDao hands out one shared
 * SearchSuggestionDaoImpl bound to this database. The table name appears in createAllTables,
 * dropAllTables, the invalidation tracker, onValidateSchema and clearAllTables, so renaming it
 * means changing all five.
 */
package ir.cyvimex.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.api.ReservationSource;
import app.api.SearchSuggestionDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a thread taking the unlocked fast path in roomDao sees a fully built DAO; stays
     * null until the first roomDao call.
     */
    public volatile SearchSuggestionDaoImpl searchDao;

    // Lazily creates the DAO with double-checked locking.
    @Override // ir.cyvimex.local.AppDatabase
    public ReservationSource roomDao() {
        SearchSuggestionDaoImpl searchSuggestionDaoImpl;
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            // Re-checked under the lock because another thread may have created the DAO between
            // the unlocked check and entering the block.
            if (this.searchDao == null) {
                this.searchDao = new SearchSuggestionDaoImpl(this);
            }
            // Read into a local inside the lock so the returned value is the one seen under
            // synchronization.
            searchSuggestionDaoImpl = this.searchDao;
        }
        return searchSuggestionDaoImpl;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only SearchSuggestionItem is observed, so a new
        // table must be listed here or its changes go unnoticed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "SearchSuggestionItem");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 3 passed to the delegate is the schema version Room compares against the stored one
        // to decide on migration.
        SupportSQLiteOpenHelper.Callback open = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This statement must stay in step with the expected columns built in onValidateSchema, or
                // validation reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT, `roomCount` INTEGER, `personCapacity` INTEGER)");
                // Uniqueness is on the pair: rows with code A and types X and Y coexist, but a
                // second (A, X) row violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `check uniqueness of search items` ON `SearchSuggestionItem` (`code`, `type`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash; INSERT OR REPLACE keeps a single row,
                // and the value must equal the identity hash passed to RoomOpenHelper or opening
                // fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03a2a3c9eae08b0effa3253b57f00a73')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `SearchSuggestionItem`");
                // Callbacks hear about the destructive migration only after the table is dropped;
                // a null callback list is skipped.
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    for (RoomDatabase.Callback callback : arrayList) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    for (RoomDatabase.Callback callback : arrayList) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before user
                // callbacks run, so those callbacks can already use both.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    for (RoomDatabase.Callback callback : arrayList) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migrations so they cannot fire against
                // changing tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null, primary-key position, default and
                // origin; only id has key position 1, and the three nullable columns match the
                // columns lacking NOT NULL.
                HashMap hashMap = new HashMap(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("roomCount", new TableInfo.Column("roomCount", "INTEGER", false, 0, null, 1));
                hashMap.put("personCapacity", new TableInfo.Column("personCapacity", "INTEGER", false, 0, null, 1));
                // Empty set means no foreign keys; the second set holds the single unique index.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("check uniqueness of search items", true, Arrays.asList("code", "type"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo = new TableInfo("SearchSuggestionItem", hashMap, hashSet, hashSet2);
                // The live schema is read from disk and compared whole; any difference in columns,
                // keys or indices fails validation.
                TableInfo read = TableInfo.read(db, "SearchSuggestionItem");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message prints both layouts so the mismatching column or index can
                // be spotted.
                return new RoomOpenHelper.ValidationResult(false, "SearchSuggestionItem(app.local.model.SearchSuggestionItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "03a2a3c9eae08b0effa3253b57f00a73", "a2db5b910e4ebf5557d6a728523ba54b");
        Context context = databaseConfig.context;
        // The helper takes its file name from the configuration and routes create, upgrade and
        // open events through the RoomOpenHelper built above.
        return databaseConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(open).build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and vacuum below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `SearchSuggestionItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint flushes the deletion into the main file; VACUUM then runs
            // only outside an enclosing transaction, where SQLite allows it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so a fresh empty list is returned on each call.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ReservationSource is registered with an empty list, meaning it requires no type
        // converters.
        hashMap.put(ReservationSource.class, Collections.emptyList());
        return hashMap;
    }
}
