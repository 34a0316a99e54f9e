/*
 * Models a JSON response whose "value" key holds a list of withdraw ticket items, each a data
 * class of eight nullable fields defaulting to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

class WithdrawTicketList {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val withdrawTickets: List<WithdrawTicketItem>? = null,
    ) {
        /**
         * requestTypeTitle is read from and written to the JSON key withdrawTypeTitle, so renaming
         * the property leaves the key unchanged.
         */
        @JsonClass(generateAdapter = true)
        data class WithdrawTicketItem(
            @Json(name = "withdrawId")
            val withdrawId: Long? = null,
            @Json(name = "note")
            val note: String? = null,
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "requestStatus")
            val requestStatus: String? = null,
            @Json(name = "withdrawTypeTitle")
            val requestTypeTitle: String? = null,
            @Json(name = "amount")
            val amount: Double? = null,
            @Json(name = "createdOn")
            val createdOn: Date? = null,
            @Json(name = "createdOnPersian")
            val createdOnPersian: String? = null,
        )
    }
}
