/*
 * Holds a room's LanroLio prices and hour limits as read from JSON; every field is nullable and
 * defaults to null when its key is absent.
 */
package ir.cyvimex.booking_preview.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomLanroLioInfoDto(
    @Json(name = "lanroLioBasePrice")
    val lanroLioBasePrice: Double? = null,
    @Json(name = "lanroLioExtraHourlyPrice")
    val lanroLioExtraHourlyPrice: Double? = null,
    @Json(name = "maxLanroLioHours")
    val maxLanroLioHours: Int? = null,
    @Json(name = "minLanroLioHours")
    val minLanroLioHours: Int? = null
)
