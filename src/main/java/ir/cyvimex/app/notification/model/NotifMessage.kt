/*
 * Holds a notification message decoded from JSON with capitalised keys such as BookingId and Type.
 * Each field is nullable and defaults to null, so a missing key and a JSON null both leave it
 * null.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifMessage(
    @Json(name = "BookingId") val bookingId: Long? = null,
    @Json(name = "Deeplink") val deeplink: String? = null,
    @Json(name = "Description") val description: String? = null,
    @Json(name = "LargeImageLink") val largeImageLink: String? = null,
    @Json(name = "RoomId") val roomId: Long? = null,
    @Json(name = "SmallImageLink") val smallImageLink: String? = null,
    @Json(name = "Title") val title: String? = null,
    @Json(name = "Type") val type: String? = null,
)
