/*
 * Holds a response record whose five fields are all nullable and default to null, so any of its
 * JSON keys may be absent.
 */
package ir.cyvimex.remote.model.hostroom.host_request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostRequestResultDto(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "userRequestId")
    val userRequestId: Long? = null,
    @Json(name = "referenceId")
    val referenceId: Long? = null,
    @Json(name = "userRequestType")
    val userRequestType: String? = null,
    @Json(name = "userRequestStatus")
    val userRequestStatus: String? = null
)
