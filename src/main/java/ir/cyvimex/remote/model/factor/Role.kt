/*
 * Holds the user role, read from the JSON key userRole, which may be null.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Role {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "userRole") val role: String?,
    )
}
