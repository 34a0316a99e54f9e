/*
 * Holds Response, mapping the JSON key value to a nullable list of nullable HostReferralUser
 * entries.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class HostReferralUserList {
    @JsonClass(generateAdapter = true)
    class Response(
        @Json(name = "value")
        val users: List<HostReferralUser?>? = null,
    )
}
