/*
 * Moshi-parsed push message body; every field is optional and is null when its JSON key is absent.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FcmMessagePayload(
    @Json(name = "silent") val isSilent: Boolean? = null,
    @Json(name = "newBooking") val newBooking: HostingAlertModel? = null,
    @Json(name = "newMessage") val newMessage: ChatMessageModel? = null
)
