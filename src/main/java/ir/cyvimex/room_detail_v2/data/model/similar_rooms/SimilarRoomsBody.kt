/*
 * Request body for the similar-rooms lookup: a room id, a person count and check-in and check-out
 * dates, each optional and null by default.
 */
package ir.cyvimex.room_detail_v2.data.model.similar_rooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SimilarRoomsBody(
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "personCount") val personCount: Int? = null,
    @Json(name = "checkIn") val checkIn: Date? = null,
    @Json(name = "checkOut") val checkOut: Date? = null,

    )
