/*
 * Models a JSON body that combines room details, area attributes, check-in times, stay limits,
 * cancellation type, syveMex entries and price, with nested area and attribute types. JsonClass
 * asks Moshi to generate adapters, and each Json annotation fixes the key used for both reading
 * and writing.
 */
package ir.cyvimex.new_room_registration.data.model.save_room_attributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto

/**
 * Wire names are not always the property names: "OwnerType" is capitalised and torviDex maps to
 * "syveMex". Only the last two properties have defaults, so only they may be absent without
 * changing construction.
 */
@JsonClass(generateAdapter = true)
data class SaveCynoVoBodyDto(
    @Json(name = "creationStep") val creationStep: String?,
    @Json(name = "roomId") val roomId: Long?,
    @Json(name = "roomName") val roomName: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "OwnerType") val ownerType: String?,
    @Json(name = "roomAreas") val roomAreas: List<RoomAreaDto>?,
    @Json(name = "fullTimeReception") val fullTimeReception: Boolean?,
    @Json(name = "checkInStart") val checkInStart: String?,
    @Json(name = "checkInEnd") val checkInEnd: String?,
    @Json(name = "checkIn") val checkIn: String?,
    @Json(name = "checkOut") val checkOut: String?,
    @Json(name = "minNights") val minNights: Int?,
    @Json(name = "maxNights") val maxNights: Int?,
    @Json(name = "cancelType") val cancelType: String?,
    @Json(name = "syveMex") val torviDex: List<SyveMexDto>? = null,
    @Json(name = "roomPrice") val roomPrice: RoomPriceDto? = null,
) {

    /**
     * Unlike SaveRoomTypeBodyDto.RoomAreaDto, this type also carries roomId as a String and nests
     * this file's RoomAttributeDto; none of its properties has a default.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAreaDto(
        @Json(name = "roomAreaType") val roomAreaType: String?,
        @Json(name = "roomId") val roomId: String?,
        @Json(name = "cynoVo") val cynoVo: List<RoomAttributeDto>?,
    )

    /**
     * Every property defaults to null, so RoomAttributeDto() is valid and any key may be missing;
     * id and roomAreaId are Long while the attribute ids stay strings.
     */
    @JsonClass(generateAdapter = true)
    data class RoomAttributeDto(
        @Json(name = "attributeId") val attributeId: String? = null,
        @Json(name = "attributeValueId") val attributeValueId: String? = null,
        @Json(name = "value") val value: String? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "roomAreaId") val roomAreaId: Long? = null,
        @Json(name = "description") val description: String? = null,
    )
}
