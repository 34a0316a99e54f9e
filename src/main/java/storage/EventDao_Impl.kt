/*
 * Runs EventDao's three queries by hand against the ElkEvent table. getEvents and deleteEvents
 * both take the lowest ids first with the same LIMIT, so reading n events and then deleting n
 * removes the rows that were read, as long as no row with a lower id appears in between.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Written (Room's compiler would generate it): [EventDao]'s queries on the database's `ElkEvent`
 * table, the count as a parameter.
 */
class EventDao_Impl(private val database: RoomDatabase) : EventDao {
    override suspend fun count(): Int = withContext(Dispatchers.IO) {
        // An empty cursor gives 0.
        database.query("SELECT COUNT(*) FROM ElkEvent", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override suspend fun getEvents(count: Int): List<EventEntity> = withContext(Dispatchers.IO) {
        database.query("SELECT id, time, content FROM ElkEvent ORDER BY id LIMIT ?", arrayOf(count)).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // The time column must hold decimal digits, because toLong throws on any other
                    // text.
                    add(EventEntity(cursor.getLong(0), Date(cursor.getString(1).toLong()), cursor.getString(2)))
                }
            }
        }
    }

    override suspend fun deleteEvents(count: Int) {
        // The delete runs inside a Room transaction, so its subquery and the delete see the same
        // rows.
        database.withTransaction {
            database.openHelper.writableDatabase.execSQL(
                "DELETE FROM ElkEvent WHERE id IN (SELECT id FROM ElkEvent ORDER BY id LIMIT ?)",
                arrayOf(count),
            )
        }
    }
}
