/*
 * Request body whose phoneNumber property travels under the JSON key userName.
 */
package ir.cyvimex.auth_v2.data.model.forget_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgetPasswordBody(
    @Json(name = "userName") val phoneNumber: String? = null,
)
