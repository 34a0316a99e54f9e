/*
 * Groups two favorites response bodies under one sealed interface; each wraps a "value" list, of
 * possibly null Room entries in Response and of roomId holders in RoomIdResponse.
 */
package ir.cyvimex.remote.model.room.favorite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room

sealed interface FavoriteList {


    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val value: List<Room?>? = null
    )


    @JsonClass(generateAdapter = true)
    data class RoomIdResponse(
        @Json(name = "value") val value: List<RoomId>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class RoomId(
            @Json(name = "roomId") val roomId: Long? = null
        )
    }

}
