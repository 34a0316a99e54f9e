/*
 * Describes a request body that pairs a room and a creation step with room areas. Each area holds
 * a type, a type name and attribute entries. Every property defaults to null, so the generated
 * adapters can build instances when keys are missing.
 */
package ir.cyvimex.new_room_registration.data.model.building_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveBuildingInfoBodyDto(
    @param:Json(name = "roomId")
    val roomId: String? = null,
    @param:Json(name = "creationStep")
    val creationStep: String? = null,
    @param:Json(name = "roomAreas")
    val roomAreas: List<RoomAreaDto>? = null
) {
    /**
     * The declared type allows both a null list and null entries in cynoVo.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @param:Json(name = "roomAreaType")
        val roomAreaType: String? = null,
        @param:Json(name = "roomAreaTypeName")
        val roomAreaTypeName: String? = null,
        @param:Json(name = "cynoVo")
        val cynoVo: List<RoomAttributeDto?>? = null
    )

    /**
     * One attribute entry, holding an attribute ID, an attribute value ID and a free value, all
     * optional.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @param:Json(name = "attributeId")
        val attributeId: String? = null,
        @param:Json(name = "attributeValueId")
        val attributeValueId: String? = null,
        @param:Json(name = "value")
        val value: String? = null
    )
}
