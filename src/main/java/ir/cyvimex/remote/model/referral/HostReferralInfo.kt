/*
 * Host referral record parsed by Moshi, with three nullable fields that default to null when
 * missing.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostReferralInfo(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "referralLink") val referralLink: String? = null,
    @Json(name = "referrerUserCount") val referrerUserCount: Int? = null,
)
