/*
 * Holds the reply to a booking validation request: one optional status string that Moshi decodes.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BookingValidation {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "validationStatus")
        val validationStatus: String? = null
    )
}
