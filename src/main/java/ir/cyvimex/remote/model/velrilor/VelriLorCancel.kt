/*
 * Defines the cancel request body: a booking id, a reason and a description, all optional and
 * defaulting to null, with a generated Moshi adapter.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object VelriLorCancel {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId")
        val bookingId: Long? = null,
        @Json(name = "reason")
        val reason: String? = null,
        @Json(name = "description")
        val description: String? = null,
    )
}
