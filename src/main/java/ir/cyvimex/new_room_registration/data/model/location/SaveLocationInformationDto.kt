/*
 * Holds the JSON shapes for saving a room's location. Request carries the address, region ids,
 * coordinates, zip code and room areas sent out, with every field optional. Response mirrors the
 * room record returned, which holds those location fields plus capacity, night limits, status and
 * type. Both are Moshi-annotated so their adapters map each property to the JSON key of the same
 * name.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only a namespace for the nested Request and Response types; it has no state or behaviour of its
 * own.
 */
class SaveLocationInformationDto {
    /**
     * Every property has a default, so a Request can be built with only the fields a step has;
     * roomAreas defaults to an empty list rather than null.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "address") val address: String? = null,
        @Json(name = "cityId") val cityId: Long? = null,
        @Json(name = "countryId") val countryId: Long? = null,
        @Json(name = "creationStep") val creationStep: String? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "roomAreas") val roomAreas: List<Any>? = listOf(),
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "stateId") val stateId: Long? = null,
        @Json(name = "zipCode") val zipCode: String? = null
    )

    /**
     * No property has a default and each is nullable, so building a Response needs all of its
     * arguments, though any of them can be null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "address") val address: String?,
        @Json(name = "area") val area: Long?,
        @Json(name = "bedRoom") val bedRoom: Long?,
        @Json(name = "cityId") val cityId: Long?,
        @Json(name = "countryId") val countryId: Long?,
        @Json(name = "creationStep") val creationStep: String?,
        @Json(name = "extraPersonCapacity") val extraPersonCapacity: Long?,
        @Json(name = "floorType") val floorType: String?,
        @Json(name = "fullTimeReception") val fullTimeReception: Boolean?,
        @Json(name = "hasDirtRoad") val hasDirtRoad: Boolean?,
        @Json(name = "hasFootPath") val hasFootPath: Boolean?,
        @Json(name = "id") val id: Long?,
        @Json(name = "ignoreThis") val ignoreThis: String?,
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "maxNights") val maxNights: Long?,
        @Json(name = "minNights") val minNights: Long?,
        @Json(name = "ownerType") val ownerType: Long?,
        @Json(name = "personCapacity") val personCapacity: Long?,
        @Json(name = "roomAreas") val roomAreas: List<Any>?,
        @Json(name = "roomId") val roomId: Long?,
        @Json(name = "roomStatus") val roomStatus: Long?,
        @Json(name = "roomTypeId") val roomTypeId: Long?,
        @Json(name = "stateId") val stateId: Long?,
        @Json(name = "zipCode") val zipCode: String?
    )
}
