/*
 * Holds a request model with one optional Long, withdrawId, that defaults to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

public class CancelWithdrawTicket {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "withdrawId")
        val withdrawId: Long? = null
    )
}
