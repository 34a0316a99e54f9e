/*
 * Wraps the OtpCode JSON field as a nullable string that may be absent.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArcValueDto(
    @Json(name = "OtpCode")
    val otpCode: String?
)
