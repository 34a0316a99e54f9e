/*
 * Holds integer ratings, booking, room and user ids, and a recommendation type string, which Moshi
 * maps to JSON under matching key names. Every property is nullable and defaults to null, so any
 * of them may be left out when building one.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomPointBodyDto(
    @Json(name = "accuracyOfInformation") val accuracyOfInformation: Int? = null,
    @Json(name = "bookingId") val bookingId: Long? = null,
    @Json(name = "cleaning") val cleaning: Int? = null,
    @Json(name = "communicationWithHost") val communicationWithHost: Int? = null,
    @Json(name = "howToHostAccept") val howToHostAccept: Int? = null,
    @Json(name = "overallValue") val overallValue: Int? = null,
    @Json(name = "recommendationType") val recommendationType: String? = null,
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "security") val security: Int? = null,
    @Json(name = "userId") val userId: Long? = null
)
