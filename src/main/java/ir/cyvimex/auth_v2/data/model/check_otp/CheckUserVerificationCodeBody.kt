/*
 * Request body holding a user name and verification code, serialized by Moshi under the keys
 * "userName" and "code".
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserVerificationCodeBody(
    @Json(name = "userName") val username: String? = null,
    @Json(name = "code") val code: String? = null,
)
