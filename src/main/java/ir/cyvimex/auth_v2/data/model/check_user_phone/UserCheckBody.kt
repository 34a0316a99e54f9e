/*
 * Request body with one user name, null by default, sent under the JSON key userName.
 */
package ir.cyvimex.auth_v2.data.model.check_user_phone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCheckBody(
    @Json(name = "userName") val userName: String? = null,
)
