package storage

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.util.Date

/**
 * Written (it stands nowhere): one logged event waiting to be sent, a row of `ElkEvent` (the
 * schema that `ElkDatabase_Impl` creates): its id, its time (`time`, epoch milliseconds as text)
 * and its JSON (`content`).
 */
@Entity(tableName = "ElkEvent")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val date: Date,
    val json: String,
)

/** Written (it stands nowhere): the waiting events, oldest first, as the sync worker reads them. */
@Dao
interface EventDao {
    @Query("SELECT COUNT(*) FROM ElkEvent")
    suspend fun count(): Int

    @Query("SELECT * FROM ElkEvent ORDER BY id LIMIT :count")
    suspend fun getEvents(count: Int): List<EventEntity>

    @Query("DELETE FROM ElkEvent WHERE id IN (SELECT id FROM ElkEvent ORDER BY id LIMIT :count)")
    suspend fun deleteEvents(count: Int)
}
