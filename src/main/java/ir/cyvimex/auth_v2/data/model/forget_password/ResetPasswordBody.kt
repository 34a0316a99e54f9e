/*
 * Request body with three required strings; the phone number is sent under the JSON key userName.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordBody(
    @Json(name = "verifyCode") val verifyCode: String,
    @Json(name = "newPassword") val newPassword: String,
    @Json(name = "userName") val phoneNumber: String,
)
