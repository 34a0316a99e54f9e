/*
 * Maps the access_token, token_type and expires_in JSON fields. Each defaults to null, so any of
 * them may be absent.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialDto(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "token_type")
    val tokenType: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Long? = null
)
