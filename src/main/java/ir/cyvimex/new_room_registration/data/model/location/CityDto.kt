package ir.cyvimex.new_room_registration.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so a missing key and an explicit null both give null. latitude and
 * longitude are Double?, so they accept fractional JSON numbers.
 */
@JsonClass(generateAdapter = true)
data class CityDto(
    @Json(name = "agencyId")
    val agencyId: Int?,
    @Json(name = "alternativeNames")
    val alternativeNames: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "countOfUse")
    val countOfUse: Int?,
    @Json(name = "createdBy")
    val createdBy: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "enName")
    val enName: String?,
    @Json(name = "faName")
    val faName: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "isArchived")
    val isArchived: Boolean?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "noIndexByAdmin")
    val noIndexByAdmin: Boolean?,
    @Json(name = "noIndexBySystem")
    val noIndexBySystem: Boolean?,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "stateFaName")
    val stateFaName: String?,
    @Json(name = "stateId")
    val stateId: Int?,
    @Json(name = "timeZone")
    val timeZone: String?
)
