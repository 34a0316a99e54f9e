/*
 * JSON model holding one required, non-null user name under the key UserName.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendReferralSms(
    @Json(name = "UserName") val UserName: String,
)
