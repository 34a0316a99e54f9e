package app.local.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

/**
 * A recent search item, one row of the SearchSuggestionItem table (AppDatabase). id 0 lets the
 * database assign one; a second row with the same code and type replaces the first.
 */
@Entity(indices = [Index(value = ["code", "type"], unique = true, name = "check uniqueness of search items")])
data class SearchSuggestionItem(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int,
    @JvmField val title: String,
    @JvmField val code: String,
    @JvmField val type: SuggestionType,
    @JvmField val imageUrl: String?,
    @JvmField val roomCount: Int?,
    @JvmField val personCapacity: Int?,
) {
    // Stored by name; the declaration order is the order the insert adapter maps.
    enum class SuggestionType {
        Province, City, Box, Room;

        class SuggestionTypeConverter {
            companion object {
                @JvmStatic
                @TypeConverter
                fun toSuggestionType(value: String): SuggestionType = when (value) {
                    "Province" -> Province
                    "City" -> City
                    "Box" -> Box
                    "Room" -> Room
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
                }
            }
        }
    }
}
