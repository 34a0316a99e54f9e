/*
 * Holds the host-facing summary of one room as read from JSON: name, image, rating, status flags,
 * booking, comment and view counters, capacity and city. The outer class only groups the nested
 * Response. Every property is nullable and defaults to null, so any key missing from the payload
 * leaves its property null rather than failing.
 */
package ir.cyvimex.remote.model.hostroom.details

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class HostRoomManagementInfo {
    /**
     * Moshi pairs this with the adapter class named HostRoomManagementInfo_ResponseJsonAdapter.
     * The JSON keys roomImageId, isPrimeRoom and roomDefaultMinNights map to imageId, isPrime and
     * defaultMinRestriction, so a search by JSON name will not find those properties.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "roomName")
        val roomName: String? = null,
        @Json(name = "roomImageId")
        val imageId: Long? = null,
        @Json(name = "roomRate")
        val roomRate: Float? = null,
        @Json(name = "lastModifiedDate")
        val lastModifiedDate: Date? = null,
        @Json(name = "roomStatus")
        val roomStatus: String? = null,
        @Json(name = "canChangeStatus")
        val canChangeStatus: Boolean? = null,
        @Json(name = "isInstantBook")
        val isInstantBook: Boolean? = null,
        @Json(name = "hasDiscount")
        val hasDiscount: Boolean? = null,
        @Json(name = "bookingsCount")
        val bookingsCount: Int? = null,
        @Json(name = "roomCommentCount")
        val roomCommentCount: Int? = null,
        @Json(name = "roomViewCount")
        val roomViewCount: Int? = null,
        @Json(name = "bookingsAcceptedCount")
        val bookingsAcceptedCount: Int? = null,
        @Json(name = "bookingsRejectedCount")
        val bookingsRejectedCount: Int? = null,
        @Json(name = "roomPageIndex")
        val roomPageIndex: Int? = null,
        @Json(name = "allowReplyStatus")
        val allowReplyStatus: Boolean? = null,
        @Json(name = "isPrimeRoom")
        val isPrime: Boolean? = null,
        @Json(name = "roomDefaultMinNights")
        val defaultMinRestriction: Int? = null,
        @Json(name = "cityName")
        val cityName: String? = null,
        @Json(name = "bedRoomCount")
        val bedRoomCount: Int? = null,
        @Json(name = "personCapacity")
        val personCapacity: Int? = null,
        @Json(name = "extraPersonCapacity")
        val extraPersonCapacity: Int? = null
    )
}
