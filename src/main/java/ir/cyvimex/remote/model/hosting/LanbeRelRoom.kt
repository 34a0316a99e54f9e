/*
 * Declares the JSON shape of one room entry: booking, room and room image ids, plus name, status
 * and block type. Every field is nullable and stays null when its key is absent.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class LanbeRelRoom {
    @JsonClass(generateAdapter = true)
    data class ResponseItem(
        @Json(name = "bookingId")
        val bookingId: Long? = null,
        @Json(name = "roomId")
        val roomId: Long? = null,
        @Json(name = "roomName")
        val roomName: String? = null,
        @Json(name = "roomImageId")
        val roomImageId: Long? = null,
        @Json(name = "roomStatus")
        val roomStatus: String? = null,
        @Json(name = "roomBlockType")
        val roomBlockType: String? = null
    )
}
