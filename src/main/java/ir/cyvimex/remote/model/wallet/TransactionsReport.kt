/*
 * Describes a transactions report response for Moshi. A Response holds an optional list of
 * Transaction entries under the JSON key value. Every field of each entry is nullable and defaults
 * to null, so absent keys leave null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has no members of its own and only groups the nested types.
 */
class TransactionsReport {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val transaction: List<Transaction>? = null
    ) {
        /**
         * Keys equal property names; expireDate and expireDatePersian stay raw strings with no
         * date parsing.
         */
        @JsonClass(generateAdapter = true)
        data class Transaction(
            @Json(name = "amount")
            val amount: Double? = null,
            @Json(name = "bookingId")
            val bookingId: Int? = null,
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "expireDate")
            val expireDate: String? = null,
            @Json(name = "expireDatePersian")
            val expireDatePersian: String? = null,
            @Json(name = "giftCardCode")
            val giftCardCode: String? = null,
            @Json(name = "hasExpireDate")
            val hasExpireDate: Boolean? = null,
            @Json(name = "id")
            val id: Int? = null,
            @Json(name = "isCashback")
            val isCashback: Boolean? = null,
            @Json(name = "isGiftCard")
            val isGiftCard: Boolean? = null,
            @Json(name = "title")
            val title: String? = null
        )
    }
}
