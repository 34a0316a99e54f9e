/*
 * Describes the JSON body of one booking's details as Moshi decodes it. BookingDetail is only a
 * namespace, and its Response class holds the booking, price, payment, room, host and guest
 * fields, with nested classes for room media, house rules, nightly prices and discounts. Moshi's
 * generated adapters read each JSON key named in @Json into its property, so several Kotlin names
 * differ from the wire names. Nothing here computes or checks values, and almost every property is
 * nullable, so callers must handle null.
 */
package ir.cyvimex.remote.model.velrilor

import app.common.result.TimeOfDay
import app.model.Discounts
import app.model.CancellationTypeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.detail.RoomDetails
import java.util.Date

/**
 * Holds no state of its own; callers reach the model as BookingDetail.Response.
 */
class BookingDetail {

    /**
     * Moshi generates an adapter for this class at build time. Most parameters default to null, so
     * a key missing from the JSON leaves that property null. For example, a body holding only
     * {"roomTypeId": 42, "area": 120} yields roomTypeCode 42 and buildingArea 120, and every other
     * default-null field stays null. checkInTime, checkOutTime, hostImageId and cancelType are
     * nullable but have no default. The Date properties decode only if the Moshi instance has a
     * Date adapter registered, because Moshi has none built in. canceledNights reuses PriceItem,
     * so canceled nights carry the same date and price breakdown as booked nights.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "bookingCode") val bookingCode: String? = null,
        @Json(name = "bookingStatus") val bookingStatus: String? = null,
        @Json(name = "paymentStatus") val paymentStatus: String? = null,
        @Json(name = "fromDateTime") val fromDateTime: Date? = null,
        @Json(name = "toDateTime") val toDateTime: Date? = null,
        @Json(name = "checkInTime") val checkInTime: TimeOfDay?,
        @Json(name = "checkOutTime") val checkOutTime: TimeOfDay?,
        @Json(name = "isInstantBooking") val isInstantBook: Boolean? = null,
        @Json(name = "personCount") val personCount: Int? = null,
        @Json(name = "extraPersonCount") val extraPersonCount: Int? = null,
        @Json(name = "totalDiscountAmount") val discountAmount: Double? = null,
        @Json(name = "totalPaymentAmount") val paymentAmount: Double? = null,
        @Json(name = "extraPersonAmount") val extraPersonAmount: Double? = null,

        @Json(name = "extraPersonAmountWithoutMarkup") val extraPersonAmountWithoutMarkup: Double? = null,
        @Json(name = "extraPersonMarkupAmount") val extraPersonMarkupAmount: Double? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "totalAmountWithoutMarkup") val totalAmountWithoutMarkup: Double? = null,
        @Json(name = "markupAmount") val markupAmount: Double? = null,

        @Json(name = "bookingItemPrices") val priceItems: List<PriceItem>? = null,
        @Json(name = "bookingDiscounts") val discountItems: List<DiscountItem>? = null,
        @Json(name = "payByCredit") val paidByCredit: Double? = null,
        @Json(name = "payByEtebar") val paidByEtebar: Double? = null,
        @Json(name = "payByGateway") val paidByGateway: Double? = null,
        @Json(name = "payByCardToCard") val paidByCardToCard: Double? = null,
        @Json(name = "canceledNights") val canceledNights: List<PriceItem>? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomTitle") val roomTitle: String? = null,
        @Json(name = "roomMedia") val roomMedia: Media? = null,
        @Json(name = "roomRate") val roomRate: Float? = null,
        @Json(name = "roomAddress") val roomAddress: String? = null,
        @Json(name = "roomTypeName") val roomTypeName: String? = null,
        @Json(name = "roomTypeId") val roomTypeCode: Long? = null,
        @Json(name = "roomLatitude") val roomLatitude: Double? = null,
        @Json(name = "roomLongitude") val roomLongitude: Double? = null,
        @Json(name = "hasLastSecondDiscount") val hasLastSecondDiscount: Boolean? = null,
        @Json(name = "rentType") val rentType: String? = null,
        @Json(name = "stateFaName") val stateFaName: String? = null,
        @Json(name = "area") val buildingArea: Int? = null,
        @Json(name = "successfulBookingCount") val successfulBookingCount: Int? = null,
        @Json(name = "cityFaName") val cityFaName: String? = null,
        @Json(name = "cityEnName") val cityCode: String? = null,
        @Json(name = "hostFirstName") val hostFirstName: String? = null,
        @Json(name = "hostLastName") val hostLastName: String? = null,
        @Json(name = "hostCellPhone") val hostCellPhone: String? = null,
        @Json(name = "hospitality") val hospitality: String? = null,
        @Json(name = "hostProfileImageId") val hostImageId: Long?,
        @Json(name = "guestId") val guestId: Long? = null,
        @Json(name = "guestFirstName") val guestFirstName: String? = null,
        @Json(name = "guestLastName") val guestLastName: String? = null,
        @Json(name = "guestMobileNumber") val guestMobileNumber: String? = null,
        @Json(name = "guestEmail") val guestEmail: String? = null,
        @Json(name = "guestNationalCode") val guestNationalCode: String? = null,
        @Json(name = "guestFullName") val guestFullName: String? = null,
        @Json(name = "stayingDays") val stayingDays: Int? = null,
        @Json(name = "isCancelable") val isCancelable: Boolean? = null,
        @Json(name = "syveMex") val syveMex: SyveMex? = null,
        @Json(name = "hospitalityDescription") val hospitalityDescription: String? = null,
        @Json(name = "paymentReferenceNumber") val referenceId: String? = null,
        @Json(name = "isAllowSendMessage") val isChatAvailable: Boolean? = null,
        @Json(name = "allowChatStatusDescription") val chatStatus: String? = null,
        @Json(name = "isNationalCodeRequired") val isNationalCodeRequired: Boolean? = null,
        @Json(name = "isPrimeBooking") val isPrimeBooking: Boolean? = null,
        @Json(name = "cashBackGiftAmount") val cashBackPrice: Double? = null,
        @Json(name = "hasNonCashGift") val hasNonCashGift: Boolean? = null,
        @Json(name = "cashBackStatus") val cashBackStatus: String? = null,

        @Json(name = "cancelRuleType") val cancelType: CancellationTypeEntity?,
        @Json(name = "commentPermissionStatus") val commentPermissionStatus: String? = null,
        @Json(name = "cancelRuleTypeDetails") val cancellationTypeDetails: RoomDetails.CancelRuleDetail? = null,
    ) {

        // Groups the room's main image id with its gallery. Both parameters are nullable with no
        // default, and galleryImages may be null rather than an empty list.
        @JsonClass(generateAdapter = true)
        data class Media(
            @Json(name = "mainImageId") val mainImageId: Long?,
            @Json(name = "galleryImages") val galleryImages: List<Image>?,
        ) {
            /**
             * Wraps one gallery image id in its own JSON object, so galleryImages arrives as a
             * list of objects rather than bare numbers.
             */
            @JsonClass(generateAdapter = true)
            data class Image(
                @Json(name = "imageId") val imageId: Long?,
            )
        }

        // Carries the house rules read from the syveMex key. Each flag is a nullable Boolean, so
        // null stays distinct from false, and callers must decide how to treat a missing rule.
        @JsonClass(generateAdapter = true)
        data class SyveMex(
            @Json(name = "petsAllowed") val petsAllowed: Boolean? = null,
            @Json(name = "smokingAllowed") val smokingAllowed: Boolean? = null,
            @Json(name = "partiesAllowed") val partiesAllowed: Boolean? = null,
            @Json(name = "shoesAllowed") val shoesAllowed: Boolean? = null,
            @Json(name = "useGardenAllowed") val useGardenAllowed: Boolean? = null,
            @Json(name = "marriageDocumentRequired") val marriageDocumentRequired: Boolean? = null,
        )

        // One dated price entry, used both for booked nights in priceItems and for canceledNights.
        // The JSON key dateTime is read into date, and the price comes alongside its markup-free
        // amount and its markup amount.
        @JsonClass(generateAdapter = true)
        data class PriceItem(
            @Json(name = "dateTime") val date: Date? = null,
            @Json(name = "price") val price: Double? = null,
            @Json(name = "priceWithoutMarkup") val priceWithoutMarkup: Double? = null,
            @Json(name = "markupAmount") val markupAmount: Double? = null,
        )

        // One discount line from bookingDiscounts. The JSON key totalDiscountAmount is read into
        // amount here, while the same key becomes discountAmount on Response.
        @JsonClass(generateAdapter = true)
        data class DiscountItem(
            @Json(name = "discountType") val type: Discounts.DiscountType? = null,
            @Json(name = "totalDiscountAmount") val amount: Double? = null,
        )
    }
}
