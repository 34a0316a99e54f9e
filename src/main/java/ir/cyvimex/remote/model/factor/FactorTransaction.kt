/*
 * Holds one payment transaction decoded from JSON, with each property bound to a JSON key through
 * its Json name.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable with a null default, so any key may be absent from the JSON. title is
 * read from paymentReasonTypeTitle. The generated adapter's mask bits follow this parameter order,
 * so reordering parameters changes which bit belongs to which field.
 */
@JsonClass(generateAdapter = true)
data class FactorTransaction(
    @Json(name = "paymentReasonType") val paymentReasonType: String? = null,
    @Json(name = "paymentReasonTypeTitle") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "transactionId") val transactionId: Long? = null,
    @Json(name = "createdOn") val createdOn: Date? = null,
    @Json(name = "debit") val debit: Double? = null,
    @Json(name = "credit") val credit: Double? = null,
    @Json(name = "duDate") val duDate: Date? = null,
    @Json(name = "paymentTypeTitle") val paymentTypeTitle: String? = null,
    @Json(name = "paymentType") val paymentType: String? = null,
    @Json(name = "referenceNumber") val referenceNumber: String? = null,
    @Json(name = "withdrawStatus") val withdrawStatus: String? = null,
    @Json(name = "withdrawStatusTitle") val withdrawStatusTitle: String? = null,
    @Json(name = "destinationBankAccountId") val destinationBankAccountId: String? = null,
)
