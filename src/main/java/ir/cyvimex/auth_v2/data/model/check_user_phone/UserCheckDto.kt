/*
 * Response holding three nullable flags, a nullable integer expiration and the user name; no field
 * has a default, so each must be passed.
 */
package ir.cyvimex.auth_v2.data.model.check_user_phone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCheckDto(
    @Json(name = "isShortOtp") val isShortOtp: Boolean?,
    @Json(name = "shouldSignIn") val shouldSignIn: Boolean?,
    @Json(name = "shouldSignUp") val shouldSignUp: Boolean?,
    @Json(name = "timeExpiration") val timeExpiration: Int?,
    @Json(name = "userName") val userName: String?,
)
