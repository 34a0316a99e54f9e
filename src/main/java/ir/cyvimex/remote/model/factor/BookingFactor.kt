/*
 * Holds the model for a booking invoice response, the nested Response class that Moshi decodes
 * from and encodes to JSON through its generated adapter.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.velrilor.BookingDetail
import java.util.Date

/**
 * The class has no state or members of its own and only scopes the Response name.
 */
class BookingFactor {

    /**
     * Every property is nullable and defaults to null, so any missing key yields null.
     * generateAdapter makes Moshi use BookingFactor_ResponseJsonAdapter. Three JSON keys differ
     * from the property names: personCapacity, paymentReferenceNumber and bookingTransactions.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "bookingId") val bookingId: Long? = null,
        @Json(name = "roomId") val roomId: Long? = null,
        @Json(name = "roomImageId") val roomImageId: Long? = null,
        @Json(name = "roomTitle") val roomTitle: String? = null,
        @Json(name = "personCapacity") val personCount: Int? = null,
        @Json(name = "fromDateTime") val fromDateTime: Date? = null,
        @Json(name = "toDateTime") val toDateTime: Date? = null,
        @Json(name = "totalAmount") val totalAmount: Double? = null,
        @Json(name = "totalAmountWithoutMarkup") val totalAmountWithoutMarkup: Double? = null,
        @Json(name = "totalPaymentAmount") val totalPaymentAmount: Double? = null,
        @Json(name = "totalDiscountAmount") val totalDiscountAmount: Double? = null,
        @Json(name = "paymentReferenceNumber") val paymentReference: String? = null,
        @Json(name = "hostFirstName") val hostFirstName: String? = null,
        @Json(name = "hostLastName") val hostLastName: String? = null,
        @Json(name = "bookingTransactions") val transactions: List<FactorTransaction>? = null,
        @Json(name = "totalNights") val totalNights: Int? = null,
        @Json(name = "canceledNightsCount") val canceledNightsCount: Int? = null,
        @Json(name = "canceledNights") val canceledNights: List<BookingDetail.Response.PriceItem>? = null,
    )
}
