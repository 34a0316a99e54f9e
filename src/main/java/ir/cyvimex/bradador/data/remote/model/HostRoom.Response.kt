/*
 * Models a host's room as the remote API returns it, decoded by Moshi. The nested Response holds
 * the room's location, capacity, stay limits, check-in and check-out times, prices, media,
 * attributes, rules, status and cancellation type, and its three nested item classes are decoded
 * as parts of it. Every property is nullable with a null default, so a payload that lacks a key
 * still yields an object.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cancellation.CancellationType
import time.TimeOfDay

/**
 * Holds no state of its own and only groups the Response type under the HostRoom name.
 */
object HostRoom {

    /**
     * Several properties take names that differ from their JSON keys, such as stateId to
     * provinceId, bedRoom to bedRoomCount, roomPrice to pricing and syveMex to guideline.
     * roomMedia reuses the image model from HostRoomImage.Response.
     */
    @JsonClass(generateAdapter = true)
    internal data class Response(
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomName") val roomName: String? = null,
        @Json(name = "roomTypeId") val roomTypeId: Long? = null,
        @Json(name = "stateId") val provinceId: Long? = null,
        @Json(name = "cityId") val cityId: Long? = null,
        @Json(name = "address") val address: String? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "area") val area: Int? = null,
        @Json(name = "floorType") val floorType: String? = null,
        @Json(name = "personCapacity") val personCapacity: Int? = null,
        @Json(name = "extraPersonCapacity") val extraPersonCapacity: Int? = null,
        @Json(name = "bedRoom") val bedRoomCount: Int? = null,
        @Json(name = "minNights") val minNightCount: Int? = null,
        @Json(name = "maxNights") val maxNightCount: Int? = null,
        @Json(name = "checkIn") val checkInTime: TimeOfDay? = null,
        @Json(name = "checkOut") val checkOutTime: TimeOfDay? = null,
        @Json(name = "fullTimeReception") val fullTimeReception: Boolean? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "cynoVo") val cynoVo: List<RoomAttributeItem>? = null,
        @Json(name = "roomPrice") val pricing: RoomPrice? = null,
        @Json(name = "roomMedia") val allMedia: List<HostRoomImage.Response.Image>? = null,
        @Json(name = "syveMex") val guideline: List<SyveMexItem>? = null,
        @Json(name = "creationStep") val creationStep: String? = null,
        @Json(name = "roomStatus") val roomStatus: String? = null,
        @Json(name = "cancelType") val cancelType: CancellationType? = null,
        @Json(name = "rejectionReasons") val rejectionReasons: List<String>? = null
    ) {

        // The JSON key text fills count and value fills has. A missing key leaves the property
        // null, not false or empty.
        @JsonClass(generateAdapter = true)
        internal data class RoomAttributeItem(
            @Json(name = "attributeId") val attributeId: Long? = null,
            @Json(name = "text") val count: String? = null,
            @Json(name = "value") val has: Boolean? = null,
            @Json(name = "description") val description: String? = null,
        )

        // A price absent from the payload is null rather than zero, so an unset price can be told
        // apart from a price of zero.
        @JsonClass(generateAdapter = true)
        internal data class RoomPrice(
            @Json(name = "basePrice") val basePrice: Double? = null,
            @Json(name = "summerPrice") val summerPrice: Double? = null,
            @Json(name = "extraPersonPrice") val extraPersonPrice: Double? = null,
            @Json(name = "weekendPrice") val weekendPrice: Double? = null,
            @Json(name = "holidayPrice") val holidayPrice: Double? = null,
            @Json(name = "nowruzPrice") val nowruzPrice: Double? = null,
        )

        // The same shape as RoomAttributeItem without description, keyed by ruleId, with value
        // mapped to has.
        @JsonClass(generateAdapter = true)
        internal data class SyveMexItem(
            @Json(name = "ruleId") val ruleId: Long? = null,
            @Json(name = "text") val text: String? = null,
            @Json(name = "value") val has: Boolean? = null,
        )
    }
}
