/*
 * Holds a hosting alert read from JSON. Every field is nullable and defaults to null, so an absent
 * key and a JSON null both give null, and amount is read from the hostShareAmount key.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class HostingAlertModel(
    @Json(name = "bookingId") val bookingId: Long? = null,
    @Json(name = "roomTitle") val roomTitle: String? = null,
    @Json(name = "fromDateTime") val fromDateTime: Date? = null,
    @Json(name = "toDateTime") val toDateTime: Date? = null,
    @Json(name = "hostShareAmount") val amount: Double? = null,
    @Json(name = "personCount") val personCount: Int? = null,
)
