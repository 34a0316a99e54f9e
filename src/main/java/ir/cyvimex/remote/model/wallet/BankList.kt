/*
 * Declares Moshi JSON models for a bank list: Response maps the "value" array to bankAccounts, and
 * each BankItem renames bankType and bankTypeTitle to bankId and bankName; every property defaults
 * to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class BankList {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "value")
        val bankAccounts: List<BankItem?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class BankItem(
            @Json(name = "bankType")
            val bankId: String? = null,
            @Json(name = "bankTypeTitle")
            val bankName: String? = null,
            @Json(name = "bankIconLink")
            val bankIconLink: String? = null
        )
    }
}
