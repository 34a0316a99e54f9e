/*
 * Holds a required request id sent as referenceId, a request type, and the remaining prime package
 * count stored as text.
 */
package ir.cyvimex.remote.model.hostroom.host_request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimePackageRequestBody
@Suppress("UNUSED")
constructor(
    @Json(name = "referenceId")
    val requestId: Long,
    @Json(name = "userRequestType")
    val userRequestType: String,
    @Json(name = "remainingPrimePackageCount")
    val remainingPrimePackageCount: String
)
