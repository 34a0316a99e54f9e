package ir.cyvimex.local;

import G2.f_2;
import G2.k_2;
import G2.n_2;
import G2.o_2;

import android.content.Context;

import app.api.ReservationSource;
import app.api.SearchSuggestionDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with a single table, SearchSuggestionItem, opened at schema version 3.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile SearchSuggestionDaoImpl searchDao;

    // Lazily creates the DAO with double-checked locking.
    @Override // ir.cyvimex.local.AppDatabase
    public ReservationSource roomDao() {
        SearchSuggestionDaoImpl searchSuggestionDaoImpl;
        // Lock-free fast path. The volatile field makes a DAO published by another thread visible
        // here.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check create
            // only one DAO.
            if (this.searchDao == null) {
                this.searchDao = new SearchSuggestionDaoImpl(this);
            }
            searchSuggestionDaoImpl = this.searchDao;
        }
        return searchSuggestionDaoImpl;
    }

    @Override // G2.n_2
    public k_2 d() {
        // Change tracking covers only the SearchSuggestionItem table, with no views or extra
        // mappings.
        return new k_2(this, new HashMap(0), new HashMap(0), "SearchSuggestionItem");
    }

    @Override // G2.n_2
    public K2.b_2 e(f_2 databaseConfig) {
        // The first hash string after the callback must equal the hash inserted into
        // room_master_table below.
        o_2 open = new o_2(databaseConfig, new o_2.a_2(3) {
            @Override // G2.o_2.a_2
            public void a(L2.c_2 db) {
                // This statement must stay in step with the expected columns built in f, or
                // validation reports a mismatch.
                db.s("CREATE TABLE IF NOT EXISTS `SearchSuggestionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT, `roomCount` INTEGER, `personCapacity` INTEGER)");
                // The unique index on (code, type) rejects a second row with the same pair unless
                // the insert resolves conflicts.
                db.s("CREATE UNIQUE INDEX IF NOT EXISTS `check uniqueness of search items` ON `SearchSuggestionItem` (`code`, `type`)");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE on a fixed id overwrites the previous hash, so exactly one hash row
                // exists.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03a2a3c9eae08b0effa3253b57f00a73')");
            }

            @Override // G2.o_2.a_2
            public void b(L2.c_2 db) {
                // Dropping the table discards every stored suggestion.
                db.s("DROP TABLE IF EXISTS `SearchSuggestionItem`");
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) arrayList) {
                        callback.getClass();
                    }
                }
            }

            @Override // G2.o_2.a_2
            public void c(L2.c_2 db) {
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) arrayList) {
                        callback.getClass();
                    }
                }
            }

            @Override // G2.o_2.a_2
            public void d(L2.c_2 db) {
                // Assigned before the callbacks run, so they see the opened database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) arrayList) {
                        callback.a(db);
                    }
                }
            }

            @Override // G2.o_2.a_2
            public void e(L2.c_2 db) {
                I2.b_2.a(db);
            }

            @Override // G2.o_2.a_2
            public o_2.b_2 f(L2.c_2 db) {
                HashMap hashMap = new HashMap(7);
                // Must mirror the CREATE TABLE statement. Only id, title, code and type are
                // flagged non-null.
                hashMap.put("id", new I2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new I2.c_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap.put("code", new I2.c_2.a_2("code", "TEXT", true, 0, null, 1));
                hashMap.put("type", new I2.c_2.a_2("type", "TEXT", true, 0, null, 1));
                hashMap.put("imageUrl", new I2.c_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                hashMap.put("roomCount", new I2.c_2.a_2("roomCount", "INTEGER", false, 0, null, 1));
                hashMap.put("personCapacity", new I2.c_2.a_2("personCapacity", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new I2.c_2.d_2("check uniqueness of search items", true, Arrays.asList("code", "type"), Arrays.asList("ASC", "ASC")));
                I2.c_2 tableInfo = new I2.c_2("SearchSuggestionItem", hashMap, hashSet, hashSet2);
                I2.c_2 read = I2.c_2.a(db, "SearchSuggestionItem");
                // A mismatch is returned as an invalid result, with expected and found schemas,
                // instead of throwing here.
                if (tableInfo.equals(read)) {
                    return new o_2.b_2(null, true);
                }
                return new o_2.b_2("SearchSuggestionItem(ir.cyvimex.local.model.SearchSuggestionItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
            }
        }, "03a2a3c9eae08b0effa3253b57f00a73", "a2db5b910e4ebf5557d6a728523ba54b");
        Context context = databaseConfig.a;
        ig.k_2.f(context, "context");
        return databaseConfig.c.a(new K2.b_2.b_3(context, databaseConfig.b, open, false));
    }

    @Override // G2.n_2
    public List f(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are supplied, so the map is ignored.
        return new ArrayList();
    }

    @Override // G2.n_2
    public Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override // G2.n_2
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(ReservationSource.class, Collections.emptyList());
        return hashMap;
    }
}
