/*
 * Holds the selected bank and a one-time event with the outcome of the last add-account
 * submission, null until one happens.
 */
package bankaccount.newaccount.state

import app.common.result.ConsumableEvent
import app.common.result.Result2 as Result
import app.model.BankEntity
import app.model.EmptySerializable

data class NewAccountState(
    val selectedBank: BankEntity?,
    val newAccountResult: ConsumableEvent<Result<EmptySerializable>>?,
)
