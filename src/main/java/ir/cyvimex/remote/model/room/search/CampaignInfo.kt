/*
 * Nested Moshi data classes for the request and response of a campaign call; every property is
 * nullable and defaults to null, so any JSON key that is absent leaves its property null.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room
import java.util.Date

class CampaignInfo {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "cityCode")
        val cityCode: String? = null,
        @Json(name = "stateCode")
        val stateCode: String? = null,
        @Json(name = "boxCode")
        val boxCode: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id")
        val id: Long? = null,
        @Json(name = "campaignName")
        val name: String? = null,
        @Json(name = "campaignDescription")
        val description: List<String>? = null,
        @Json(name = "rooms")
        val rooms: List<Room>? = null,
        @Json(name = "campaignExpirationDateTime")
        val expirationDate: Date? = null
    )
}
