/*
 * Holds one notification button decoded from btn_-prefixed JSON keys. When absent, action falls
 * back to NotificationMessage.DEFAULT_ACTION and order to 0, while id, text and icon stay null.
 */
package ir.dorravo.notification.messages.downstream

import actions.NotificationAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class NotificationButton(
    @Json(name = "btn_id") val id: String?,
    @Json(name = "btn_action") val action: NotificationAction = NotificationMessage.DEFAULT_ACTION,
    @Json(name = "btn_content") val text: String?,
    @Json(name = "btn_icon") val icon: String?,
    @Json(name = "btn_order") val order: Int = 0
)
