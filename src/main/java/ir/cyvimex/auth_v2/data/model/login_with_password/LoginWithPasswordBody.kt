/*
 * Carries the password, clientId, clientSecret and userName JSON fields plus a nested ArcValueDto
 * under arcValues. All default to null, so any subset may be set.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithPasswordBody(
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "clientId")
    val clientId: String? = null,
    @Json(name = "clientSecret")
    val clientSecret: String? = null,
    @Json(name = "userName")
    val userName: String? = null,
    @Json(name = "arcValues")
    val arcValues: ArcValueDto? = null
)
