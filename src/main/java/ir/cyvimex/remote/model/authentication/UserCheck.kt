/*
 * Groups the request and response models under UserCheck. Every property is nullable and defaults
 * to null, and each model asks Moshi for an adapter through JsonClass.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class UserCheck {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "userName") val userName: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "shouldSignUp") val shouldSignUp: Boolean? = null,
        @Json(name = "shouldSignIn") val shouldSignIn: Boolean? = null,
        @Json(name = "timeExpiration") val timeExpiration: Int? = null
    )
}
