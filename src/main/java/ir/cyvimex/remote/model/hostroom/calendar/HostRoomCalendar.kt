/*
 * Holds one calendar-day entry for a host room as decoded from JSON. Every property is nullable,
 * so a key that is absent from the JSON leaves its property null.
 */
package ir.cyvimex.remote.model.hostroom.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

class HostRoomCalendar {
    /**
     * Some property names differ from their JSON keys: discountValue maps to discount, minNight to
     * minNights, and lastSecondDiscountValue to lastSecondDiscountPercent.
     */
    @JsonClass(generateAdapter = true)
    data class ResponseItem(
        @Json(name = "date") val date: Date?,
        @Json(name = "price") val price: Double?,
        @Json(name = "discountValue") val discount: Float?,
        @Json(name = "minNight") val minNights: Int?,
        @Json(name = "isInstant") val isInstant: Boolean?,
        @Json(name = "lastSecondDiscountValue") val lastSecondDiscountPercent: Float?,
        @Json(name = "lastSecondStartTime") val lastSecondStartTime: Float?,
        @Json(name = "lastSecondEndTime") val lastSecondEndTime: Float?,
        @Json(name = "blockedType") val blockedType: String?,
        @Json(name = "isPublicHoliday") val isPublicHoliday: Boolean?,
        @Json(name = "hasLanroLio") val hasLanroLio: Boolean?,
    )
}
