package ir.dorravo.notification.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorravo.internal.messaging.message.SystemEvent

/**
 * System event of type `track` reporting an action on a notification.
 */
@JsonClass(generateAdapter = true)
internal data class TrackNotification(
        @Json(name = "action") val name: String,
        @Json(name = "trackId") val messageId: String,
        @Json(name = "data") val data: Map<String, String>? = null
) : SystemEvent("track")
