/*
 * One referred user record with four nullable fields, each defaulting to null when its JSON key is
 * missing.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostReferralUser(
    @Json(name = "userId") val userId: Long? = null,
    @Json(name = "userDisplayName") val userDisplayName: String? = null,
    @Json(name = "hasRoomRegistered") val hasRoomRegistered: Boolean? = null,
    @Json(name = "hasFirstBooking") val hasFirstBooking: Boolean? = null,
)
