/*
 * Maps one room-detail JSON object to Kotlin values through Moshi, each property reading the key
 * of the same name. Every property is nullable and defaults to null. A payload may therefore omit
 * any key, or send an explicit JSON null, and still decode, with that property left null. Scalar
 * fields keep the server's raw types: codes and times stay as strings, ids as Long, and
 * coordinates as Double. The nested lists and the price and media objects are decoded by the
 * adapters Moshi resolves for their own DTO types. So a change to a nested type's JSON shape is
 * handled there, not here.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaDto
import ir.cyvimex.new_room_registration.data.model.room_price.RoomPriceDto
import ir.cyvimex.new_room_registration.data.model.room_rule.SyveMexDto

@JsonClass(generateAdapter = true)
data class RoomDetailDto(
    @Json(name = "address") val address: String? = null,
    @Json(name = "area") val area: Long? = null,
    @Json(name = "bedRoom") val bedRoom: Long? = null,
    @Json(name = "cancelRuleType") val cancelRuleType: String? = null,
    @Json(name = "cancelRuleTypeDescription") val cancelRuleTypeDescription: String? = null,
    @Json(name = "cancelRuleTypeTitle") val cancelRuleTypeTitle: String? = null,
    @Json(name = "cancelType") val cancelType: String? = null,
    @Json(name = "checkIn") val checkIn: String? = null,
    @Json(name = "checkInEnd") val checkInEnd: String? = null,
    @Json(name = "checkInStart") val checkInStart: String? = null,
    @Json(name = "checkOut") val checkOut: String? = null,
    @Json(name = "cityId") val cityId: Long? = null,
    @Json(name = "countryId") val countryId: Long? = null,
    @Json(name = "creationStep") val creationStep: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "descriptionTitle") val descriptionTitle: String? = null,
    @Json(name = "dirtRoadDescription") val dirtRoadDescription: String? = null,
    @Json(name = "extraPersonCapacity") val extraPersonCapacity: Int? = null,
    @Json(name = "floorType") val floorType: String? = null,
    @Json(name = "footPathDescription") val footPathDescription: String? = null,
    @Json(name = "fullTimeReception") val fullTimeReception: Boolean? = null,
    @Json(name = "hasDirtRoad") val hasDirtRoad: Boolean? = null,
    @Json(name = "hasFootPath") val hasFootPath: Boolean? = null,
    @Json(name = "hostId") val hostId: Long? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "maxNights") val maxNights: Int? = null,
    @Json(name = "minNights") val minNights: Int? = null,
    @Json(name = "ownerType") val ownerType: String? = null,
    @Json(name = "personCapacity") val personCapacity: Int? = null,
    @Json(name = "rentType") val rentType: String? = null,
    @Json(name = "roomId") val roomId: Long? = null,
    @Json(name = "roomName") val roomName: String? = null,
    @Json(name = "roomStatus") val roomStatus: String? = null,
    @Json(name = "roomTypeId") val roomTypeId: Long? = null,
    @Json(name = "seoTitle") val seoTitle: String? = null,
    @Json(name = "stateId") val stateId: Long? = null,
    @Json(name = "zipCode") val zipCode: String? = null,
    @Json(name = "roomAreas") val roomAreas: List<RoomAreasDto>? = null,
    @Json(name = "roomDraleRoAccesses") val roomDraleRoAccesses: List<RoomDraleRoDto>? = null,
    @Json(name = "torviDex") val torviDex: List<SyveMexDto>? = null,
    @Json(name = "roomPrice") val roomPrice: RoomPriceDto? = null,
    @Json(name = "roomMedia") val roomMedia: RoomMediaDto? = null
)
