/*
 * Response holding an optional integer under the JSON key "timeExpiration".
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationDto(
    @Json(name = "timeExpiration") val timeExpiration: Int? = null,
)
