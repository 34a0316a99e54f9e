/*
 * Groups the JSON model of a hosting booking's invoice under the HostingFactor name; the outer
 * class holds nothing but the nested Response type.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.velrilor.BookingDetail
import java.util.Date

class HostingFactor {
    /**
     * Every property defaults to null, so absent keys decode to null. Several property names
     * differ from their keys: personCapacity becomes personCount, fromDate and toDate become the
     * DateTime names, and bookingTransactions becomes transactions. Each transactions item is
     * decoded as a FactorTransaction.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomImageId") val roomImageId: Long? = null,
        @Json(name = "roomTitle") val roomTitle: String? = null,
        @Json(name = "personCapacity") val personCount: Int? = null,
        @Json(name = "fromDate") val fromDateTime: Date? = null,
        @Json(name = "toDate") val toDateTime: Date? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "totalAmountWithoutMarkup") val totalAmountWithoutMarkup: Double? = null,
        @Json(name = "totalPaymentAmount") val totalPaymentAmount: Double? = null,
        @Json(name = "discountAmount") val discountAmount: Double? = null,
        @Json(name = "hostShareAmount") val hostShareAmount: Double? = null,
        @Json(name = "guestFirstName") val guestFirstName: String? = null,
        @Json(name = "guestLastName") val guestLastName: String? = null,
        @Json(name = "bookingTransactions") val transactions: List<FactorTransaction>? = null,
        @Json(name = "totalNights") val totalNights: Int? = null,
        @Json(name = "canceledNightsCount") val canceledNightsCount: Int? = null,
        @Json(name = "canceledNights") val canceledNights: List<BookingDetail.Response.PriceItem>? = null,
    )
}
