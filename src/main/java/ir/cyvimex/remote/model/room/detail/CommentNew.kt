/*
 * Holds the request body for a new comment as Moshi serialises it. All thirteen properties are
 * nullable and default to null, and each @Json annotation fixes its JSON key.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class CommentNew {
    /**
     * With generateAdapter, Moshi uses CommentNew_RequestJsonAdapter; the property order here sets
     * the signature of that adapter's reflective constructor.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: Long? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "security") val security: Int? = null,
        @Json(name = "howToHostAccept") val howToHostAccept: Int? = null,
        @Json(name = "cleaning") val cleaning: Int? = null,
        @Json(name = "communicationWithHost") val communicationWithHost: Int? = null,
        @Json(name = "overallValue") val overallValue: Int? = null,
        @Json(name = "accuracyOfInformation") val accuracyOfInformation: Int? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "recomendationType") val commentRecommendationsType: String? = null,
        @Json(name = "positivePoints") val positivePoints: List<String>? = null,
        @Json(name = "negativePoints") val negativePoints: List<String>? = null,
    )
}
