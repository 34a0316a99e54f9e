/*
 * Models the room-list response: a required list under the JSON key value, where each element is a
 * RoomItem whose twelve properties are all nullable and default to null.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class HostRoomList {

    /**
     * roomList has no default and is non-null, so a response that lacks the value key cannot be
     * built.
     */
    @JsonClass(generateAdapter = true)
    data class Response(

        @Json(name = "value")
        val roomList: List<RoomItem>,
    ) {
        /**
         * Two Kotlin names differ from their JSON keys: imageId reads roomImageId and hasInstant
         * reads isInstantBook. Any missing key leaves its property null.
         */
        @JsonClass(generateAdapter = true)
        data class RoomItem(
            @Json(name = "roomId")
            val roomId: Long? = null,

            @Json(name = "title")
            val title: String? = null,

            @Json(name = "hostName")
            val hostName: String? = null,

            @Json(name = "isTodayReserved")
            val isTodayReserved: Boolean? = null,

            @Json(name = "lastModifiedDate")
            val lastModifiedDate: Date? = null,

            @Json(name = "roomRate")
            val roomRate: Float? = null,

            @Json(name = "roomImageId")
            val imageId: Long? = null,

            @Json(name = "roomStatus")
            val roomStatus: String? = null,

            @Json(name = "isInstantBook")
            val hasInstant: Boolean? = null,

            @Json(name = "canChangeStatus")
            val canChangeStatus: Boolean? = null,

            @Json(name = "roomStatusUiTitle")
            val roomStatusUiTitle: String? = null,

            @Json(name = "roomStatusUiColor")
            val roomStatusUiColor: String? = null,
        )
    }
}
