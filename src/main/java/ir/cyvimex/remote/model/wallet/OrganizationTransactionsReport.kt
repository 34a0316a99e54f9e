/*
 * Declares the JSON shape of an organization transactions report for Moshi: Response wraps the
 * list found under the "value" key, and each TransactionReportDto is one row of it. Every property
 * is nullable and defaults to null, so a key missing from the payload decodes to null instead of
 * failing. The generated adapters below read and write these classes.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class OrganizationTransactionsReport {
    @JsonClass(generateAdapter = true)
    internal data class Response(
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
