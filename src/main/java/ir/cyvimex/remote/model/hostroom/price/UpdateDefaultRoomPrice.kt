package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A room's default prices, sent and received as is: every field is required.
 */
@JsonClass(generateAdapter = true)
data class UpdateDefaultRoomPrice(
    @Json(name = "roomId")
    val roomId: Long,
    @Json(name = "basePrice")
    val basePrice: Double,
    @Json(name = "weekendPrice")
    val weekendPrice: Double,
    @Json(name = "nowruzPrice")
    val nowruzPrice: Double,
    @Json(name = "summerPrice")
    val summerPrice: Double,
    @Json(name = "holidayPrice")
    val holidayPrice: Double,
    @Json(name = "extraPersonPrice")
    val extraPersonPrice: Double
)
