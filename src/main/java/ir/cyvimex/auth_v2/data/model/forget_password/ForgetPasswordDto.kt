/*
 * Response with an optional expiration and phone number, the latter read from the key
 * cellPhoneNumber.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgetPasswordDto(
    @Json(name = "timeExpiration") val timeExpiration: Int? = null,
    @Json(name = "cellPhoneNumber") val phoneNumber: String? = null,
)
