/*
 * Backs a Room database with a single `transactions` table. createOpenHelper wraps an anonymous
 * RoomOpenHelper delegate whose methods create, drop, validate and open that table, and hands the
 * result to the configuration's SQLite open helper factory. Opening stores the live database in
 * mDatabase and starts the invalidation tracker before registered callbacks run.
 * createInvalidationTracker watches the same table name.
 */
package com.obvaria.chuckmqtt.internal.data.local.room;

import O2.c_2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import pj.k;

public final class MqttChuckDatabase_Impl extends MqttChuckDatabase {
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only `transactions` is tracked; the two empty maps register no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "transactions");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash string passed after this delegate is the same value that a writes into
        // room_master_table, so the CREATE statement in a, the expected columns in f and that hash
        // have to change together.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void a(c_2 supportSQLiteDatabase) {
                // Only mqtt_wire_message_bytes lacks NOT NULL and id is the sole primary key; f
                // expects exactly this shape.
                supportSQLiteDatabase.v("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mqtt_wire_message_bytes` BLOB, `is_published` INTEGER NOT NULL, `transmission_time` INTEGER NOT NULL, `size_in_bytes` INTEGER NOT NULL)");
                supportSQLiteDatabase.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row however often
                // this runs.
                supportSQLiteDatabase.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de457b480d34c7b0957e461057ff3fbb')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void b(c_2 supportSQLiteDatabase) {
                supportSQLiteDatabase.v("DROP TABLE IF EXISTS `transactions`");
                List list = MqttChuckDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MqttChuckDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void c(c_2 supportSQLiteDatabase) {
                List list = MqttChuckDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MqttChuckDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void d(c_2 supportSQLiteDatabase) {
                // mDatabase and the invalidation tracker are set before any callback's a is
                // called, so callbacks receive a database the class already uses.
                MqttChuckDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MqttChuckDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = MqttChuckDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MqttChuckDatabase_Impl.this.mCallbacks.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void e(c_2 supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult f(c_2 supportSQLiteDatabase) {
                // Column arguments are name, type, not-null flag, primary-key position (1 for id,
                // 0 elsewhere), default value and a source marker, mirroring the CREATE statement
                // in a. The empty sets below expect no foreign keys and no indices.
                HashMap hashMap = new HashMap(5);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("mqtt_wire_message_bytes", new TableInfo.Column("mqtt_wire_message_bytes", "BLOB", false, 0, null, 1));
                hashMap.put("is_published", new TableInfo.Column("is_published", "INTEGER", true, 0, null, 1));
                hashMap.put("transmission_time", new TableInfo.Column("transmission_time", "INTEGER", true, 0, null, 1));
                hashMap.put("size_in_bytes", new TableInfo.Column("size_in_bytes", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("transactions", hashMap, new HashSet(0), new HashSet(0));
                TableInfo tableInfoFound = TableInfo.read(supportSQLiteDatabase, "transactions");
                // Any drift, such as is_published becoming nullable, fails equality and returns an
                // invalid result that carries both the expected and the found descriptions.
                if (tableInfo.equals(tableInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(null, true);
                }
                return new RoomOpenHelper.ValidationResult("transactions(com.obvaria.chuckmqtt.internal.data.local.entity.MqttTransaction).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoFound, false);
            }
        }, "de457b480d34c7b0957e461057ff3fbb", "e5615ee0ef53395b3c3b0fa08bffc17b");
        // The delegate-backed helper becomes the callback of a new configuration that reuses the
        // caller's context and database name.
        Context context = databaseConfiguration.context;
        k.g(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelperDelegate, false, false));
    }
}
