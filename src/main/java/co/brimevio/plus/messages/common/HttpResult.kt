package co.brimevio.plus.messages.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * status is required, while message and message_id default to null.
 */
@JsonClass(generateAdapter = true)
data class HttpResult(
    @Json(name = "status") val status: Int,
    @Json(name = "message") val message: String? = null,
    @Json(name = "message_id") val messageId: String? = null
)
