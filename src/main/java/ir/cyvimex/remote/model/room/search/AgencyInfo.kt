/*
 * Describes the JSON shape of an agency response: an optional "agency" object holding name, phone
 * number and address as nullable strings, with every property defaulting to null.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class AgencyInfo {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "agency")
        val agency: Agency? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Agency(
            @Json(name = "name")
            val name: String? = null,
            @Json(name = "phoneNumber")
            val phoneNumber: String? = null,
            @Json(name = "address")
            val address: String? = null
        )
    }
}
