/*
 * Referral data parsed from JSON, where referralUrl and fullName are renamed to referralLink and
 * name.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestReferralInfoEntity(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "referralUrl") val referralLink: String? = null,
    @Json(name = "fullName") val name: String? = null,
)
