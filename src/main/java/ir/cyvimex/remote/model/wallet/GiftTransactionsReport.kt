/*
 * Moshi models for a gift transaction report. The response wraps a list of TransactionReportDto
 * rows, and every field is nullable so that missing keys parse as null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

internal class GiftTransactionsReport {

    /**
     * The JSON key value becomes transaction, and a missing array leaves it null, not empty.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value") val transaction: List<TransactionReportDto>? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class TransactionReportDto(
            @Json(name = "createdBy") val createdBy: Int? = null,
            @Json(name = "createdOn") val createdOn: Date? = null,
            @Json(name = "createdOnPersian") val createdOnPersian: String? = null,
            @Json(name = "deposit") val deposit: Double? = null,
            @Json(name = "description") val description: String? = null,
            @Json(name = "isActive") val isActive: Boolean? = null,
            @Json(name = "isArchived") val isArchived: Boolean? = null,
            @Json(name = "note") val note: String? = null,
            @Json(name = "remaining") val remaining: Double? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "transactionId") val transactionId: Long? = null,
            @Json(name = "withdraw") val withdraw: Double? = null
        )
    }
}
