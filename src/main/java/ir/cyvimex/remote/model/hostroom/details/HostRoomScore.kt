/*
 * Holds one room's score and page index in two rankings, best rooms and new rooms, plus its
 * general score and page index, as read from JSON.
 */
package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class HostRoomScore {
    /**
     * All seven properties are nullable and default to null, so absent keys stay null. Moshi finds
     * its adapter by the nested type's name.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id")
        val id: Long? = null,
        @Json(name = "bestRoomScore")
        val bestRoomScore: Double? = null,
        @Json(name = "bestRoomPageIndex")
        val bestRoomPageIndex: Int? = null,
        @Json(name = "newRoomScore")
        val newRoomScore: Double? = null,
        @Json(name = "newRoomPageIndex")
        val newRoomPageIndex: Int? = null,
        @Json(name = "roomScore")
        val roomScore: Double? = null,
        @Json(name = "roomPageIndex")
        val roomPageIndex: Int? = null
    )
}
