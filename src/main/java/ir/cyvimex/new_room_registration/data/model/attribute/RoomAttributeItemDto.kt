/*
 * Models one room attribute item decoded from JSON by Moshi's generated adapters. The item holds
 * an AttributeSetDto, a list of AttributeValueDto choices and a list of RoomAreaDto, and each area
 * holds its own RoomAttributeDto entries under the cynoVo key. Almost every property is nullable,
 * so a missing or null key decodes to null. The exceptions are the two Long ids in
 * AttributeValueDto.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomAttributeItemDto(
    @Json(name = "attribute")
    val attribute: String?,
    @Json(name = "attributeId")
    val attributeId: Long?,
    @Json(name = "attributeName")
    val attributeName: String?,
    @Json(name = "attributeSet")
    val attributeSet: AttributeSetDto?,
    @Json(name = "attributeSetId")
    val attributeSetId: Int?,
    @Json(name = "attributeSetName")
    val attributeSetName: String?,
    @Json(name = "attributeType")
    val attributeType: String?,
    @Json(name = "attributeTypeId")
    val attributeTypeId: Int?,
    @Json(name = "attributeTypeName")
    val attributeTypeName: String?,
    @Json(name = "attributeUnit")
    val attributeUnit: String?,
    @Json(name = "attributeUnitId")
    val attributeUnitId: Int?,
    @Json(name = "attributeUnitName")
    val attributeUnitName: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "displayInSearchFilter")
    val displayInSearchFilter: Boolean?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "info")
    val info: String?,
    @Json(name = "isArchived")
    val isArchived: Boolean?,
    @Json(name = "listOrder")
    val listOrder: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "roomAreas")
    val roomAreas: List<RoomAreaDto>?,
    @Json(name = "attributeValues")
    val attributeValues: List<AttributeValueDto>?
) {
    /**
     * The full set this attribute belongs to, sent inline next to the item's flat attributeSetId
     * and attributeSetName.
     */
    @JsonClass(generateAdapter = true)
    data class AttributeSetDto(
        @Json(name = "attributeDisplayPlaceId")
        val attributeDisplayPlaceId: Int?,
        @Json(name = "attributeDisplayPlaceName")
        val attributeDisplayPlaceName: String?,
        @Json(name = "countable")
        val countable: Boolean?,
        @Json(name = "icon")
        val icon: String?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "order")
        val `order`: Int?
    )

    /**
     * attributeValueId and id are non-null with no default, so the generated adapter throws
     * JsonDataException if either key is missing or null, and the enclosing item fails to decode.
     */
    @JsonClass(generateAdapter = true)
    data class AttributeValueDto(
        @Json(name = "attributeValueId")
        val attributeValueId: Long,
        @Json(name = "attributeValueName")
        val attributeValueName: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "id")
        val id: Long,
        @Json(name = "isArchived")
        val isArchived: Boolean?,
        @Json(name = "order")
        val `order`: Int?,
        @Json(name = "possibleValue")
        val possibleValue: String?
    )

    /**
     * A null cynoVo means the key was absent or null, which is not the same as an empty
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @Json(name = "id")
        val id: Int?,
        @Json(name = "roomAreaType")
        val roomAreaType: String?,
        @Json(name = "roomAreaTypeName")
        val roomAreaTypeName: String?,
        @Json(name = "roomId")
        val roomId: Int?,
        @Json(name = "cynoVo")
        val cynoVo: List<RoomAttributeDto>?
    )

    /**
     * One attribute entry recorded for a room area, linked back by roomAreaId. Its attributeId and
     * attributeValueId arrive as strings, so matching them against the Long ids above needs a
     * conversion, for example "12" against 12L.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @Json(name = "id")
        val id: Int?,
        @Json(name = "attributeId")
        val attributeId: String?,
        @Json(name = "attributeValueId")
        val attributeValueId: String?,
        @Json(name = "attributeType")
        val attributeType: Int?,
        @Json(name = "attributeUnit")
        val attributeUnit: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "roomAreaId")
        val roomAreaId: Int?,
        @Json(name = "value")
        val value: String?
    )
}
