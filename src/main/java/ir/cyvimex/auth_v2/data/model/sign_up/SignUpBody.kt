/*
 * Request body for sign-up, serialized by Moshi through SignUpBodyJsonAdapter: four required
 * strings plus companyId, which defaults to 1 when omitted.
 */
package ir.cyvimex.auth_v2.data.model.sign_up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpBody(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "password") val password: String,
    @Json(name = "userName") val userName: String,
    @Json(name = "companyId") val companyId: Long = 1,
)
