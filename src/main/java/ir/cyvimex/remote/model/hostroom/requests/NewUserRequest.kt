/*
 * Holds the Moshi models for the new-user request call. Request sends roomId under the JSON key
 * referenceId, and both of its fields are required. Every Response field is optional and defaults
 * to null.
 */
package ir.cyvimex.remote.model.hostroom.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class NewUserRequest {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "referenceId") val roomId: Long,
        @Json(name = "userRequestType") val userRequestType: String
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "userRequestId") val requestId: Long? = null,
        @Json(name = "userRequestType") val userRequestType: String? = null,
        @Json(name = "userRequestStatus") val userRequestStatus: String? = null
    )
}
