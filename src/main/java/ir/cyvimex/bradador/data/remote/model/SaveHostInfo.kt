/*
 * Groups the request body that saves a host's identity details for a room with the response that
 * carries the stored details back.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SaveHostInfo {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "roomId") val roomId: Long,
        @Json(name = "nationalCode") val nationalCode: String,
        @Json(name = "emergencyPhoneNumber") val emergencyPhoneNumber: String
    )

    /**
     * Every response field defaults to null, so any key may be missing. fullName is filled from
     * the userDisplayName key.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "userDisplayName") val fullName: String? = null,
        @Json(name = "mobileNumber") val mobileNumber: String? = null,
        @Json(name = "nationalCode") val nationalCode: String? = null,
        @Json(name = "emergencyPhoneNumber") val emergencyPhoneNumber: String? = null
    )
}
