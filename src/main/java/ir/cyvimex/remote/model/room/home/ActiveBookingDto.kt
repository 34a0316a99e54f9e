/*
 * Holds one booking record from the room home data as a Moshi-mapped value, with one property per
 * JSON key and each key spelled the same as its property. Every property is nullable, so a key
 * that is absent or null in the JSON becomes null here instead of failing the parse. The Date
 * properties can only be read if the Moshi instance that builds the adapter has a java.util.Date
 * adapter registered, because Moshi has no built-in one.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Tells Moshi's code generation to produce ActiveBookingDtoJsonAdapter, which Moshi finds by name
 * and uses in place of reflection. Adding, removing or reordering a property therefore changes
 * that adapter's key list, branch numbers and constructor call together.
 */
@JsonClass(generateAdapter = true)
data class ActiveBookingDto(
    @Json(name = "allowChatStatus")
    val allowChatStatus: String?,
    @Json(name = "allowChatStatusDescription")
    val allowChatStatusDescription: String?,
    @Json(name = "bookingCode")
    val bookingCode: String?,
    @Json(name = "bookingId")
    val bookingId: Long?,
    @Json(name = "bookingStatus")
    val bookingStatus: String?,
    @Json(name = "cityEnName")
    val cityEnName: String?,
    @Json(name = "cityFaName")
    val cityFaName: String?,
    @Json(name = "extraPersonCount")
    val extraPersonCount: Int?,
    @Json(name = "fromDateTime")
    val fromDateTime: Date?,
    @Json(name = "guestPaymentTime")
    val guestPaymentTime: String?,
    @Json(name = "guestPaymentTimeTotalSecond")
    val guestPaymentTimeTotalSecond: Long?,
    @Json(name = "hostCellPhone")
    val hostCellPhone: String?,
    @Json(name = "hostDeadLineTime")
    val hostDeadLineTime: Date?,
    @Json(name = "hostDeadLineTimeTotalSecond")
    val hostDeadLineTimeTotalSecond: Long?,
    @Json(name = "hostFirstName")
    val hostFirstName: String?,
    @Json(name = "hostId")
    val hostId: Int?,
    @Json(name = "hostLastName")
    val hostLastName: String?,
    @Json(name = "hostProfileImageId")
    val hostProfileImageId: Int?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "isAllowComment")
    val isAllowComment: Boolean?,
    @Json(name = "isAllowSendMessage")
    val isAllowSendMessage: Boolean?,
    @Json(name = "isAllowedPayOrder")
    val isAllowedPayOrder: Boolean?,
    @Json(name = "isExpired")
    val isExpired: Boolean?,
    @Json(name = "isInstantBooking")
    val isInstantBooking: Boolean?,
    @Json(name = "personCount")
    val personCount: Int?,
    @Json(name = "roomId")
    val roomId: Long?,
    @Json(name = "roomImageId")
    val roomImageId: Long?,
    @Json(name = "roomLatitude")
    val roomLatitude: Double?,
    @Json(name = "roomLongitude")
    val roomLongitude: Double?,
    @Json(name = "roomScore")
    val roomScore: Double?,
    @Json(name = "roomTitle")
    val roomTitle: String?,
    @Json(name = "roomTypeId")
    val roomTypeId: String?,
    @Json(name = "roomTypeName")
    val roomTypeName: String?,
    @Json(name = "toDateTime")
    val toDateTime: Date?,
    @Json(name = "totalPaymentAmount")
    val totalPaymentAmount: Double?
)
