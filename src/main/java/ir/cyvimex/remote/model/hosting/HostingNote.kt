/*
 * Groups the JSON shapes of a hosting note: a request with a required date and text, and a
 * response whose note defaults to null.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class HostingNote {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "dateOfTheNote")
        val date: Date,
        @Json(name = "note")
        val note: String,
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "note")
        val note: String? = null,
    )
}
