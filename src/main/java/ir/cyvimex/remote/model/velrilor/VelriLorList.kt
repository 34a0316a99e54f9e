/*
 * Describes the JSON shape of a booking-list response. An outer wrapper holds an optional list of
 * booking entries, and each entry carries room, city, host, date, payment and permission fields.
 * Moshi maps these classes by the @Json key names, not by the Kotlin property names.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Serves only as a namespace for Response and BookingItem and has no members of its own.
 */
class VelriLorList {
    /**
     * A missing "value" key and an explicit null both leave value as null, so callers must handle
     * null as well as an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val value: List<BookingItem>? = null
    ) {
        /**
         * Every field is nullable and defaults to null, so any subset of keys may be absent.
         * Several properties differ from their JSON key, so a search by key name must follow the
         * annotations: roomTypeId becomes roomTypeCode, cityEnName becomes cityCode, fromDateTime
         * and toDateTime become fromDate and toDate, isInstantBooking becomes isInstantBook,
         * allowChatStatusDescription becomes chatStatus, and totalPaymentAmount becomes
         * paymentAmount. Moshi's built-in adapters do not cover java.util.Date, so the Moshi
         * instance needs a Date adapter registered.
         */
        @JsonClass(generateAdapter = true)
        data class BookingItem(
            @Json(name = "bookingId")
            val bookingId: Long? = null,
            @Json(name = "roomId")
            val roomId: Long? = null,
            @Json(name = "roomTitle")
            val roomTitle: String? = null,
            @Json(name = "roomImageId")
            val roomImageId: Long? = null,
            @Json(name = "roomScore")
            val roomScore: Float? = null,
            @Json(name = "roomTypeName")
            val roomTypeName: String? = null,
            @Json(name = "roomTypeId")
            val roomTypeCode: String? = null,
            @Json(name = "cityFaName")
            val cityFaName: String? = null,
            @Json(name = "cityEnName")
            val cityCode: String? = null,
            @Json(name = "hostFirstName")
            val hostFirstName: String? = null,
            @Json(name = "hostLastName")
            val hostLastName: String? = null,
            @Json(name = "hostProfileImageId")
            val hostProfileImageId: Long? = null,
            @Json(name = "hostCellPhone")
            val hostCellPhone: String? = null,
            @Json(name = "hospitality")
            val hospitality: String? = null,
            @Json(name = "fromDateTime")
            val fromDate: Date? = null,
            @Json(name = "toDateTime")
            val toDate: Date? = null,
            @Json(name = "isInstantBooking")
            val isInstantBook: Boolean? = null,
            @Json(name = "paymentStatus")
            val paymentStatus: String? = null,
            @Json(name = "bookingStatus")
            val bookingStatus: String? = null,
            @Json(name = "isAllowComment")
            val isAllowComment: Boolean? = null,
            @Json(name = "isAllowSendMessage")
            val isAllowSendMessage: Boolean? = null,
            @Json(name = "allowChatStatusDescription")
            val chatStatus: String? = null,
            @Json(name = "extraPersonCount")
            val extraPersonCount: Int? = null,
            @Json(name = "personCount")
            val personCount: Int? = null,
            @Json(name = "bookingCode")
            val bookingCode: String? = null,
            @Json(name = "totalPaymentAmount")
            val paymentAmount: Double? = null
        )
    }
}
