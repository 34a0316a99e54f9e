/*
 * Room access to stored search suggestions: inserting an item, reading back the newest ones, and
 * clearing them all.
 */
package app.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.local.model.SearchSuggestionItem

/**
 * The recent search items of AppDatabase (SearchSuggestionDaoImpl is its generated code).
 */
@Dao
interface ReservationSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun resolve(item: SearchSuggestionItem)

    /**
     * Highest id comes first and at most six rows are returned; an empty table gives an empty
     * list.
     */
    @Query("SELECT * FROM SearchSuggestionItem ORDER BY id DESC LIMIT 6")
    suspend fun convert(): List<SearchSuggestionItem>

    @Query("DELETE FROM SearchSuggestionItem")
    suspend fun fetch()
}
