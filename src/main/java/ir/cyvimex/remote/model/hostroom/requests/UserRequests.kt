/*
 * Wraps Item, a JSON model with the same three keys as NewUserRequest.Response, where every field
 * is nullable and defaults to null.
 */
package ir.cyvimex.remote.model.hostroom.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class UserRequests {

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "userRequestId") val requestId: Long? = null,
        @Json(name = "userRequestType") val userRequestType: String? = null,
        @Json(name = "userRequestStatus") val userRequestStatus: String? = null
    )
}
