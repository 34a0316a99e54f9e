/*
 * Request body for adding a bank account; @Json maps each property to its JSON key (bankId to
 * bankType, for example), and every field is optional and defaults to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class NewBankAccount {
  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "holderFirstName")
    val ownerFirstName: String? = null,
    @Json(name = "holderLastName")
    val ownerLastName: String? = null,
    @Json(name = "bankType")
    val bankId: String? = null,
    @Json(name = "shebaNumber")
    val shebaNumber: String? = null,
    @Json(name = "accountNumber")
    val accountNumber: String? = null,
    @Json(name = "cardNumber")
    val cardNumber: String? = null
  )
}
