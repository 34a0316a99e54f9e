/*
 * Describes a hosted room as Moshi reads it from JSON, with nested types for attributes, prices,
 * rules and check-in or check-out times. Response and three of its nested types get generated
 * adapters. Their fields are all nullable and default to null, so a key missing from the JSON
 * leaves that field null rather than failing the parse. Several JSON keys are bound to Kotlin
 * names that differ from them, so both names matter when matching a payload.
 */
package ir.cyvimex.remote.model.hosting

import ir.cyvimex.domain.entity.RoomGuideline
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds no members of its own and serves only as the enclosing namespace for Response.
 */
class HostRoom {

    /**
     * Keys renamed on read include "stateId" to provinceId, "bedRoom" to bedRoomCount, "roomPrice"
     * to pricing, "roomMedia" to allMedia and "syveMex" to guideline, so a JSON key must be
     * searched by its annotation name.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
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
        @Json(name = "checkIn") val checkInTime: TimeItem? = null,
        @Json(name = "checkOut") val checkOutTime: TimeItem? = null,
        @Json(name = "fullTimeReception") val fullTimeReception: Boolean? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "cynoVo") val cynoVo: List<RoomAttributeItem>? = null,
        @Json(name = "roomPrice") val pricing: RoomPrice? = null,
        @Json(name = "roomMedia") val allMedia: List<HostRoomImage.Response.Image>? = null,
        @Json(name = "syveMex") val guideline: List<SyveMexItem>? = null,
        @Json(name = "creationStep") val creationStep: String? = null,
        @Json(name = "roomStatus") val roomStatus: String? = null,
        @Json(name = "cancelType") val cancelType: RoomGuideline.CancellationMethod? = null,
        @Json(name = "rejectionReasons") val rejectionReasons: List<String>? = null
    ) {
        // Shares the "text"/"value" keys with SyveMexItem, but here "text" is read as a count
        // string and "value" as has.
        @JsonClass(generateAdapter = true)
        data class RoomAttributeItem(
            @Json(name = "attributeId") val attributeId: Long? = null,
            @Json(name = "text") val count: String? = null,
            @Json(name = "value") val has: Boolean? = null,
            @Json(name = "description") val description: String? = null
        )

        // Every price is a nullable Double, so a price left out of the JSON is null rather than
        // zero.
        @JsonClass(generateAdapter = true)
        data class RoomPrice(
            @Json(name = "basePrice") val basePrice: Double? = null,
            @Json(name = "summerPrice") val summerPrice: Double? = null,
            @Json(name = "extraPersonPrice") val extraPersonPrice: Double? = null,
            @Json(name = "weekendPrice") val weekendPrice: Double? = null,
            @Json(name = "holidayPrice") val holidayPrice: Double? = null,
            @Json(name = "nowruzPrice") val nowruzPrice: Double? = null
        )

        // Each entry of guideline pairs a ruleId with its text and a has flag.
        @JsonClass(generateAdapter = true)
        data class SyveMexItem(
            @Json(name = "ruleId") val ruleId: Long? = null,
            @Json(name = "text") val text: String? = null,
            @Json(name = "value") val has: Boolean? = null
        )

        // Unlike its siblings it has no generated-adapter annotation, and its hour and minute are
        // required non-null values.
        data class TimeItem(val hour: Int, val minute: Int)
    }
}
