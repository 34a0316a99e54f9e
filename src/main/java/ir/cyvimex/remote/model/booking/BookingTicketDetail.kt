/*
 * Describes the JSON body of a booking ticket detail so Moshi can turn it into Kotlin objects
 * through generated adapters. Response carries host, guest, room, date and amount fields, and a
 * list of DayPriceItem entries, each a date with a cancel flag. Every property is nullable with a
 * null default, so absent keys read as null rather than failing. The Moshi instance used must have
 * an adapter for java.util.Date.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Has no members of its own and only groups the nested types under one name.
 */
class BookingTicketDetail {

    @JsonClass(generateAdapter = true)
    data class Response(

        @Json(name = "stayingTime") val stayingTime: Int? = null,
        @Json(name = "canceledNightsCount") val canceledNightsCount: Int? = null,
        @Json(name = "bookingItemPrices") val bookingItemPrices: List<DayPriceItem>? = null,

        @Json(name = "hostId") val hostId: Long? = null,
        @Json(name = "hostFirstName") val hostFirstName: String? = null,
        @Json(name = "hostLastName") val hostLastName: String? = null,
        @Json(name = "hostProfileImageId") val hostProfileImageId: Long? = null,

        @Json(name = "guestId") val guestId: Long? = null,
        @Json(name = "guestFirstName") val guestFirstName: String? = null,
        @Json(name = "guestLastName") val guestLastName: String? = null,
        @Json(name = "guestProfileImageId") val guestProfileImageId: Long? = null,
        @Json(name = "guestEmail") val guestEmail: String? = null,
        @Json(name = "guestMobileNumber") val guestMobileNumber: String? = null,

        @Json(name = "extraPersonCount") val extraPersonCount: Int? = null,
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "personCount") val personCount: Int? = null,
        @Json(name = "roomImageId") val roomImageId: Long? = null,
        @Json(name = "fromDateTime") val fromDateTime: Date? = null,
        @Json(name = "roomAddress") val roomAddress: String? = null,
        @Json(name = "bookingStatus") val bookingStatus: String? = null,
        @Json(name = "bookingCode") val bookingCode: String? = null,
        @Json(name = "roomTitle") val roomTitle: String? = null,

        @Json(name = "paymentStatus") val paymentStatus: String? = null,
        @Json(name = "toDateTime") val toDateTime: Date? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "hostShareAmount") val hostShareAmount: Double? = null,
        @Json(name = "discountAmount") val discountAmount: Double? = null,
        @Json(name = "isAllowSendMessage") val isAllowSendMessage: Boolean? = null,
        @Json(name = "allowChatStatusDescription") val allowChatStatusDescription: String? = null,
        @Json(name = "roomTypeName") val roomTypeName: String? = null,
        @Json(name = "cityFaName") val cityFaName: String? = null,
        @Json(name = "commentPermissionStatus") val commentPermissionStatus: String? = null,

        @Json(name = "totalAmountWithoutMarkup") val totalAmountWithoutMarkup: Double? = null,
    ) {
        // The Kotlin property date is filled from the JSON key dateTime. isCancel has three
        // states: true, false, or null when absent.
        @JsonClass(generateAdapter = true)
        data class DayPriceItem(
            @Json(name = "dateTime") val date: Date? = null,
            @Json(name = "isCancel") val isCancel: Boolean? = null,
        )
    }
}
