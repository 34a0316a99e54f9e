/*
 * Declares a response carrying incoming and outgoing room lists. Each list holds items with
 * booking, room, image and guest details, and every property is nullable and defaults to null.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class LanbeRelRoomInOut {
    /**
     * Reads the same "incomingInfo" and "outGoingInfo" keys as LanbeRelEvents.Response, but into a
     * different item type and different property names.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "incomingInfo")
        val incomingRooms: List<ResponseItem>? = null,
        @Json(name = "outGoingInfo")
        val outGoingRooms: List<ResponseItem>? = null
    ) {
        /**
         * The image key here is "imageId", while LanbeRelRoom.ResponseItem reads
         * "roomImageId".
         */
        @JsonClass(generateAdapter = true)
        data class ResponseItem(
            @Json(name = "bookingId")
            val bookingId: Long? = null,
            @Json(name = "roomId")
            val roomId: Long? = null,
            @Json(name = "roomName")
            val roomName: String? = null,
            @Json(name = "imageId")
            val imageId: Long? = null,
            @Json(name = "guestName")
            val guestName: String? = null
        )
    }
}
