/*
 * Describes the JSON shape of a room-type list response: a nullable "@odata.context" string and a
 * nullable "value" array of RoomTypeDto elements, with every property nullable so that missing
 * keys read as null.
 */
package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RoomTypesDto(
    @Json(name = "@odata.context")
    val odataContext: String?,
    @Json(name = "value")
    val value: List<RoomTypeDto>?,
) {
    /**
     * Each element of the value array; every property is nullable and has no default, so an absent
     * key yields null rather than a parse error.
     */
    @JsonClass(generateAdapter = true)
    data class RoomTypeDto(
        @Json(name = "allowedToRegister")
        val allowedToRegister: Boolean?,
        @Json(name = "createdBy")
        val createdBy: Int?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "enName")
        val enName: String?,
        @Json(name = "faName")
        val faName: String?,
        @Json(name = "icon")
        val icon: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "isArchived")
        val isArchived: Boolean?,
        @Json(name = "listOrder")
        val listOrder: Int?,
        @Json(name = "roomTypeId")
        val roomTypeId: Int?,
    )
}
