/*
 * Describes one calendar day as received in JSON, with prices before and after discount, blocking
 * flags, night limits, and Shamsi month and year. The short keys "doM" and "doW" map to dayOfMonth
 * and dayOfWeek.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable and has no default. The date field needs a java.util.Date adapter
 * registered on the Moshi instance, since Moshi has no built-in one.
 */
@JsonClass(generateAdapter = true)
data class CalendarDayDataDto(
    @Json(name = "beforeDiscountPrice")
    val beforeDiscountPrice: Double?,
    @Json(name = "blockedType")
    val blockedType: String?,
    @Json(name = "date")
    val date: Date?,
    @Json(name = "doM")
    val dayOfMonth: Int?,
    @Json(name = "doW")
    val dayOfWeek: Int?,
    @Json(name = "eventDateType")
    val eventDateType: String?,
    @Json(name = "hasDiscount")
    val hasDiscount: Boolean?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "isBlocked")
    val isBlocked: Boolean?,
    @Json(name = "isInstant")
    val isInstant: Boolean?,
    @Json(name = "isPublicHoliday")
    val isPublicHoliday: Boolean?,
    @Json(name = "maxNights")
    val maxNights: Int?,
    @Json(name = "minNights")
    val minNights: Int?,
    @Json(name = "price")
    val price: Double?,
    @Json(name = "shamsiMonth")
    val shamsiMonth: Int?,
    @Json(name = "shamsiYear")
    val shamsiYear: Int?,
    @Json(name = "hasLanroLio")
    val hasLanroLio: Boolean?,
)
