/*
 * Holds Request and Response JSON models whose properties map to same-named keys and default to
 * null. checkIn and checkOut are java.util.Date, so the Moshi instance needs a Date adapter
 * registered to handle them.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.cyvimex.remote.model.room.Room

import java.util.Date

sealed class SimilarRooms {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "personCount") val personCount: Int? = null,
        @Json(name = "checkIn") val checkIn: Date? = null,
        @Json(name = "checkOut") val checkOut: Date? = null
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "viewAllLink") val viewAllLink: String? = null,
        @Json(name = "rooms") val rooms: List<Room>? = null
    )
}
