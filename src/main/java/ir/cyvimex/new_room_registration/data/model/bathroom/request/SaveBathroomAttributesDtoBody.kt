/*
 * Describes the JSON request for saving bathroom attributes: a creation step and room id, plus a
 * list of room areas, each with an area type, its own numeric room id and a list of attribute
 * entries; Moshi-generated adapters read and write all three classes.
 */
package ir.cyvimex.new_room_registration.data.model.bathroom.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SaveBathroomAttributesDtoBody(
    @Json(name = "creationStep") val creationStep: String?,
    @Json(name = "roomId") val roomId: String?,
    @Json(name = "roomAreas") val roomAreas: List<RoomAreaDto?>?
) {
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @Json(name = "roomAreaType") val roomAreaType: String?,
        @Json(name = "roomId") val roomId: Long?,
        @Json(name = "cynoVo") val cynoVo: List<RoomAttributeDto>?
    )

    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @Json(name = "attributeId") val attributeId: String? = null,
        @Json(name = "attributeValueId") val attributeValueId: String? = null,
        @Json(name = "value") val value: String? = null,
        @Json(name = "description") val description: String? = null
    )
}
