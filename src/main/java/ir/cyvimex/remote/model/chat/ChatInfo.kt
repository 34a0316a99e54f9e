/*
 * Holds the response model for a chat's booking context, nested in an otherwise empty ChatInfo
 * class.
 */
package ir.cyvimex.remote.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class ChatInfo {

    /**
     * Every property is nullable with a null default, so any key missing from the JSON yields
     * null. Several JSON names differ from the property names, such as partnerUserId for partnerId
     * and isAllowSendMessage for isAllowMessaging.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "bookingId")
        val bookingId: Long? = null,
        @Json(name = "partnerUserId")
        val partnerId: Long? = null,
        @Json(name = "partnerDisplayName")
        val partnerName: String? = null,
        @Json(name = "partnerProfileImageId")
        val partnerImageId: Long? = null,
        @Json(name = "userId")
        val myUserId: Long? = null,
        @Json(name = "userProfileImageId")
        val myImageId: Long? = null,
        @Json(name = "bookingFromDateTime")
        val fromDate: Date? = null,
        @Json(name = "bookingToDateTime")
        val toDate: Date? = null,
        @Json(name = "roomName")
        val roomName: String? = null,
        @Json(name = "cityName")
        val cityName: String? = null,
        @Json(name = "isAllowSendMessage")
        val isAllowMessaging: Boolean? = null,
        @Json(name = "currentUserIsHost")
        val currentUserIsHost: Boolean? = null,
        @Json(name = "notificationMessage")
        val notificationMessage: String? = null
    )
}
