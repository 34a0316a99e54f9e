/*
 * Holds one day's date and public-holiday flag, both nullable, read from JSON keys "date" and
 * "isPublicHoliday".
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class DayInfo(
    @Json(name = "date")
    val date: Date?,
    @Json(name = "isPublicHoliday")
    val publicHoliday: Boolean?
)
