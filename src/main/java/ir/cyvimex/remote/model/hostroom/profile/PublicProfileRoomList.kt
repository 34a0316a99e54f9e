/*
 * Wraps the "roomBoxes" JSON list of possibly null Room entries; the list defaults to null when
 * absent.
 */
package ir.cyvimex.remote.model.hostroom.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room

object PublicProfileRoomList {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomBoxes") val value: List<Room?>? = null,
    )
}
