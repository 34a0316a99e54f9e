/*
 * Holds three required, non-null values for one JSON request object, with the requestId property
 * carried under the key referenceId.
 */
package ir.cyvimex.remote.model.hostroom.host_request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationRequestBody
@Suppress("UNUSED")
constructor(
    @Json(name = "referenceId")
    val requestId: Long,
    @Json(name = "userRequestType")
    val userRequestType: String,
    @Json(name = "note")
    val note: String
)
