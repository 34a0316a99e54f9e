/*
 * Holds a host's bank account and contact details as exchanged in JSON. Every property is nullable
 * and defaults to null, so absent keys parse as null.
 */
package ir.cyvimex.remote.model.host_profile_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi locates HostEssentialInfoDtoJsonAdapter by name for this class.
 */
@JsonClass(generateAdapter = true)
data class HostEssentialInfoDto(
    @Json(name = "bankType") val bankType: String? = null,
    @Json(name = "bankTypeTitle") val bankTypeTitle: String? = null,
    @Json(name = "emergencyPhoneNumber") val emergencyPhoneNumber: String? = null,
    @Json(name = "holderFirstName") val holderFirstName: String? = null,
    @Json(name = "holderLastName") val holderLastName: String? = null,
    @Json(name = "iban") val iban: String? = null,
    @Json(name = "imageId") val imageId: Long? = null,
    @Json(name = "userId") val userId: Long? = null,
)
