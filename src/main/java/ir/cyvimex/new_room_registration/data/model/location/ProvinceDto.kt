/*
 * Holds one province record with the same nullable fields as a country record except currencyId,
 * plus countryFaName, stateId, noIndexByAdmin and noIndexBySystem. Any absent or JSON-null key
 * reads as null.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceDto(
    @Json(name = "agencyId") val agencyId: Int?,
    @Json(name = "alternativeNames") val alternativeNames: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "countryFaName") val countryFaName: String?,
    @Json(name = "countryId") val countryId: Int?,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "enName") val enName: String?,
    @Json(name = "faName") val faName: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "isArchived") val isArchived: Boolean?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "noIndexByAdmin") val noIndexByAdmin: Boolean?,
    @Json(name = "noIndexBySystem") val noIndexBySystem: Boolean?,
    @Json(name = "stateId") val stateId: Int?,
    @Json(name = "timeZone") val timeZone: String?
)
