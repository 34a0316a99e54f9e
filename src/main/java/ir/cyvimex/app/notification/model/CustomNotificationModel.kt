/*
 * Holds a custom notification payload. Its keys are capitalised, such as "Type", "Title" and
 * "Deeplink", except "partnerDisplayName", and the Json annotations map them to camelCase
 * properties. All fields are nullable and default to null, so any key may be missing.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomNotificationModel(
    @Json(name = "partnerDisplayName")
    val partnerDisplayName: String? = null,
    @Json(name = "Type")
    val type: String? = null,
    @Json(name = "Title")
    val title: String? = null,
    @Json(name = "Description")
    val description: String? = null,
    @Json(name = "Deeplink")
    val deeplink: String? = null,
    @Json(name = "SmallImageLink")
    val smallImageLink: String? = null,
    @Json(name = "LargeImageLink")
    val largeImageLink: String? = null,
    @Json(name = "RoomId")
    val roomId: Long? = null,
    @Json(name = "BookingId")
    val bookingId: Long? = null,
)
