/*
 * Room database with a single entity table of search suggestions at schema version 3, reached
 * through roomDao.
 */
package ir.cyvimex.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.api.ReservationSource
import app.local.model.SearchSuggestionItem

@Database(entities = [SearchSuggestionItem::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun roomDao(): ReservationSource
}
