/*
 * Holds the body sent to post one chat message: a booking id and non-null text, both required.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SendChatMessage {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "bookingId")
        val bookingId: Long,
        @Json(name = "message")
        val message: String,
    )
}
