/*
 * Request body for a withdrawal: an amount and a bank account id, both nullable and defaulting to
 * null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class NewWithdrawTicket {
  @JsonClass(generateAdapter = true)
  data class Request(
    @Json(name = "amount")
    val amount: Long? = null,
    @Json(name = "userBankAccountId")
    val userBankAccountId: Long? = null
  )
}
