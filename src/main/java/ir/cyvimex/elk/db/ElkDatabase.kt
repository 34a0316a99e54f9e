/*
 * Room database holding only EventEntity rows at schema version 1, reached through eventDao.
 */
package ir.cyvimex.elk.db

import androidx.room.Database
import androidx.room.RoomDatabase
import storage.EventDao
import storage.EventEntity

@Database(
    entities = [EventEntity::class],
    version = 1
)
abstract class ElkDatabase : RoomDatabase() {
    abstract fun eventDao() : EventDao
}
