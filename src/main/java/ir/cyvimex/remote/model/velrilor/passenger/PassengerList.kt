/*
 * Wraps the passenger list response, whose JSON array arrives under the key value.
 */
package ir.cyvimex.remote.model.velrilor.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class PassengerList {
    @JsonClass(generateAdapter = true)
    class Response(
        @Json(name = "value")
        val passengers: List<PassengerInfo>? = null,
    )
}
