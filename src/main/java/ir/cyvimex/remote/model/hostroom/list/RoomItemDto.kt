/*
 * Holds one room entry from JSON. Every property is nullable with a null default, so any subset of
 * names may be absent. @Json maps "roomImageId" to imageId and "isInstantBook" to hasInstant, and
 * the constructor order fixes each field's bit in RoomItemDtoJsonAdapter's mask.
 */
package ir.cyvimex.remote.model.hostroom.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RoomItemDto(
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

    @Json(name = "roomStatusUiTitle")
    val roomStatusUiTitle: String? = null,

    @Json(name = "roomStatusUiColor")
    val roomStatusUiColor: String? = null,

    @Json(name = "isInstantBook")
    val hasInstant: Boolean? = null,

    @Json(name = "canChangeStatus")
    val canChangeStatus: Boolean? = null,
)
