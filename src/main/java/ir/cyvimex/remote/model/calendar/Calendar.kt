/*
 * Groups the DayInfo model, a day's date and whether it is a public holiday, both nullable.
 */
package ir.cyvimex.remote.model.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class Calendar {

    @JsonClass(generateAdapter = true)
    class DayInfo(
        @Json(name = "date") val date: Date?,
        @Json(name = "isPublicHoliday") val isPublicHoliday: Boolean?
    )
}
