/*
 * Describes one notification: its id, read from the JSON key id into notificationId, plus a type,
 * a status, a title, a description and a redirect URL, each optional and null when absent.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Notification {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id")
        val notificationId: Long? = null,
        @Json(name = "notificationType")
        val notificationType: String? = null,
        @Json(name = "notificationStatus")
        val notificationStatus: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "redirectUrl")
        val redirectUrl: String? = null
    )

}
