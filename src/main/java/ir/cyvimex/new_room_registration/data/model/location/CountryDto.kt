/*
 * Holds one country record read from or written to JSON. Every property is nullable, so a missing
 * key and a JSON null both arrive as null instead of failing.
 */
package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "agencyId") val agencyId: Int?,
    @Json(name = "alternativeNames") val alternativeNames: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "countryId") val countryId: Int?,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "currencyId") val currencyId: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "enName") val enName: String?,
    @Json(name = "faName") val faName: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "isArchived") val isArchived: Boolean?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "timeZone") val timeZone: String?
)
