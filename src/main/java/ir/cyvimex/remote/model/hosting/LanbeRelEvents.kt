/*
 * Models the rooms with guests checking in and out, plus an optional host note, for a hosting
 * events response.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object LanbeRelEvents {

    @JsonClass(generateAdapter = true)
    data class CheckInOutItem(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomName") val roomName: String? = null,
    )

    /**
     * The JSON key note fills the property content.
     */
    @JsonClass(generateAdapter = true)
    data class Note(
        @Json(name = "note") val content: String? = null,
    )

    /**
     * The key hostNote is read into note. An absent list stays null, distinct from an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "incomingInfo") val incomingInfo: List<CheckInOutItem>? = null,
        @Json(name = "outGoingInfo") val outGoingInfo: List<CheckInOutItem>? = null,
        @Json(name = "hostNote") val note: Note? = null,
    )
}
