/*
 * Request body carrying only a user name, sent under the JSON key "userName".
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationCodeBody(
    @Json(name = "userName") val userName: String? = null,
)
