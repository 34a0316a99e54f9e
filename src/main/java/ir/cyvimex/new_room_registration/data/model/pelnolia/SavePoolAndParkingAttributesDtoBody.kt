/*
 * Declares the request body for saving pool and parking attributes: a room with its list of areas,
 * each area holding a list of attribute entries, with the JSON keys fixed by the @Json names.
 */
package ir.cyvimex.new_room_registration.data.model.pelnolia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePoolAndParkingAttributesDtoBody(
    @Json(name = "creationStep")
    val creationStep: String?,
    @Json(name = "roomId")
    val roomId: String?,
    @Json(name = "roomAreas")
    val roomAreas: List<RoomAreaDto>?,
){
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @Json(name = "roomAreaType")
        val roomAreaType: String?,
        @Json(name = "roomId")
        val roomId:Long?,
        @Json(name = "cynoVo")
        val cynoVo: List<RoomAttributeDto>?
    )
    /**
     * Every field defaults to null, so an empty entry can be built with no arguments.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @Json(name = "attributeId")
        val attributeId: String? = null,
        @Json(name = "attributeValueId")
        val attributeValueId: String? = null,
        @Json(name = "value")
        val value: String? = null,
    )
}
