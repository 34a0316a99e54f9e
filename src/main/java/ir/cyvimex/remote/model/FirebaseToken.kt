/*
 * Wraps a JSON request body carrying a token, whose referenceType defaults to "Google" when not
 * given.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class FirebaseToken {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "token") val token: String,
        @Json(name = "referenceType") val type: String = "Google"
    )
}
