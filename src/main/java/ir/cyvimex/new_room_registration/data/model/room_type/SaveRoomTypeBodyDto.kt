package ir.cyvimex.new_room_registration.data.model.room_type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key for roomTypeId is "RoomTypeId" with a capital R, unlike every other key here.
 */
@JsonClass(generateAdapter = true)
internal data class SaveRoomTypeBodyDto(
    @Json(name = "creationStep")
    val creationStep: String? = null,
    @Json(name = "roomAreas")
    val roomAreas: List<RoomAreaDto>? = null,
    @Json(name = "roomId")
    val roomId: Long? = null,
    @Json(name = "RoomTypeId")
    val roomTypeId: Long? = null,
) {
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @Json(name = "roomAreaType")
        val roomAreaType: String? = null,
        @Json(name = "cynoVo")
        val cynoVo: List<RoomAttributeDto>? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class RoomAttributeDto(
            @Json(name = "attributeId")
            val attributeId: String? = null,
            @Json(name = "attributeValueId")
            val attributeValueId: String? = null,
        )
    }
}
