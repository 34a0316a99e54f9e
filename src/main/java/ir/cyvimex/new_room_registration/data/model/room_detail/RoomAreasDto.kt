/*
 * Models a room area read from JSON: a required id, optional type code and name, a roomId, and a
 * list of attribute entries under the key "cynoVo". Moshi builds adapters for both classes.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is a non-null Long with no default, so decoding fails when the key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RoomAreasDto(
    @Json(name = "id") val id: Long,
    @Json(name = "roomAreaType") val roomAreaType: String?,
    @Json(name = "roomAreaTypeName") val roomAreaTypeName: String?,
    @Json(name = "cynoVo") val cynoVo: List<RoomAttributeDto>?,
    @Json(name = "roomId") val roomId: Long?
) {

    /**
     * Every field is nullable and has no default, so a missing key simply becomes null.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @Json(name = "attributeId") val attributeId: String?,
        @Json(name = "attributeType") val attributeType: Long?,
        @Json(name = "attributeUnit") val attributeUnit: String?,
        @Json(name = "attributeValueId") val attributeValueId: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "id") val id: Long?,
        @Json(name = "roomAreaId") val roomAreaId: Long?,
        @Json(name = "value") val value: String?
    )
}
