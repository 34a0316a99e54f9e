/*
 * Models a list of the user's bank accounts read from the JSON key value. The list and every field
 * of each account are nullable and default to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BankAccountList {
    /**
     * The key value maps to bankAccounts, so a reply without that key leaves the list null rather
     * than empty.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val bankAccounts: List<BankAccountItem>? = null
    ) {
        /**
         * The JSON key userBankAccountId fills bankAccountId, and every other property uses its
         * own name as the key.
         */
        @JsonClass(generateAdapter = true)
        data class BankAccountItem(
            @Json(name = "cardNumber")
            val cardNumber: String? = null,
            @Json(name = "shebaNumber")
            val shebaNumber: String? = null,
            @Json(name = "isArchived")
            val isArchived: Boolean? = null,
            @Json(name = "createdOn")
            val createdOn: String? = null,
            @Json(name = "userId")
            val userId: Int? = null,
            @Json(name = "holderFirstName")
            val holderFirstName: String? = null,
            @Json(name = "holderLastName")
            val holderLastName: String? = null,
            @Json(name = "userBankAccountId")
            val bankAccountId: Long? = null,
            @Json(name = "accountNumber")
            val accountNumber: String? = null,
            @Json(name = "bankType")
            val bankType: String? = null,
            @Json(name = "bankTypeTitle")
            val bankTypeTitle: String? = null,
            @Json(name = "bankIconLink")
            val bankIconLink: String? = null
        )
    }
}
