/*
 * Holds the JSON request for checking a person's eligibility with a bank, identified by
 * `nationalCode`, `birthdate` and `bankId`, and the nullable `isEligible` reply; all fields
 * default to null.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal object BankEligibility {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "nationalCode") val nationalCode: String? = null,
        @Json(name = "birthdate") val birthdate: String? = null,
        @Json(name = "bankId") val bankId: Long? = null,

        )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "isEligible") val isEligible: Boolean? = null,

        )
}
