/*
 * Describes the JSON shape of one home or explore section for Moshi. A Response holds the
 * section's text fields plus optional lists of rooms, cities, tags and comments, and each list
 * element is decoded by its own generated adapter. Every property is nullable with a null default,
 * so a missing key or an explicit null becomes null instead of an error. Both Date fields need a
 * Date adapter registered on the Moshi instance, because Moshi has none built in.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room
import java.util.Date

/**
 * Holds no state and serves only to group the nested types, which are referenced as
 * HomeItem.Response and so on.
 */
class HomeItem {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "rooms")
        val rooms: List<Room>? = null,
        @Json(name = "cityDetails")
        val cities: List<CityItem>? = null,
        @Json(name = "enName")
        val enName: String? = null,
        @Json(name = "order")
        val order: Int? = null,
        @Json(name = "headLine")
        val headLine: String? = null,
        @Json(name = "tagDetails")
        val tagDetails: List<TagItem>? = null,
        @Json(name = "displayDataType")
        val displayDataTypeId: String? = null,
        @Json(name = "commentDetails")
        val commentDetails: List<CommentItems>? = null,
        @Json(name = "expirationDateTime")
        val expirationDateTime: Date? = null,
        @Json(name = "tagBadge")
        val tagBadge: String? = null,
    ) {

        /**
         * Cities keep the order of the JSON array, and the order field is only carried as data.
         */
        @JsonClass(generateAdapter = true)
        data class CityItem(
            @Json(name = "cityFaName") val cityFaName: String? = null,
            @Json(name = "stateEnName") val stateEnName: String? = null,
            @Json(name = "stateFaName") val stateFaName: String? = null,
            @Json(name = "cityCode") val cityCode: String? = null,
            @Json(name = "imageUrl") val imageUrl: String? = null,
            @Json(name = "imageAlt") val imageAlt: String? = null,
            @Json(name = "order") val order: Int? = null,
        )

        /**
         * The id fields are Long, so Moshi rejects a fractional JSON number there with a decoding
         * error.
         */
        @JsonClass(generateAdapter = true)
        data class CommentItems(
            @Json(name = "body")
            val body: String? = null,
            @Json(name = "cityName")
            val cityName: String? = null,
            @Json(name = "commentId")
            val commentId: Long? = null,
            @Json(name = "creationDateTime")
            val creationDateTime: Date? = null,
            @Json(name = "profileImageId")
            val profileImageId: Long? = null,
            @Json(name = "roomId")
            val roomId: Long? = null,
            @Json(name = "roomName")
            val roomName: String? = null,
            @Json(name = "roomTypeName")
            val roomTypeName: String? = null,
            @Json(name = "senderDisplayName")
            val senderDisplayName: String? = null,
        )

        /**
         * As with the other nested types, any absent tag field decodes to null.
         */
        @JsonClass(generateAdapter = true)
        data class TagItem(
            @Json(name = "imageUrl") val imageUrl: String? = null,
            @Json(name = "order") val order: Int? = null,
            @Json(name = "tagCode") val tagCode: String? = null,
            @Json(name = "tagDescription") val tagDescription: String? = null,
            @Json(name = "tagHeadLine") val tagHeadLine: String? = null,
            @Json(name = "tagIcon") val tagIcon: String? = null,
            @Json(name = "tagId") val tagId: Long? = null,
            @Json(name = "tagName") val tagName: String? = null,
        )
    }
}
