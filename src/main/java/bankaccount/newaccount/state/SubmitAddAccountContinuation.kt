/*
 * Submits an AddAccountRequest through the view model's repository and writes the outcome into the
 * view model's state as a ConsumableEvent. A success becomes Ok with an EmptySerializable, and a
 * failure becomes Error with the message from toMessage and the same error code.
 */
package bankaccount.newaccount.state

import app.common.result.ConsumableEvent
import ir.cyvimex.app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.app.common.result.toMessage
import app.model.EmptySerializable
import ir.cyvimex.bankaccount.newaccount.NewAccountViewModel

class SubmitAddAccountContinuation(
    private val viewModel: NewAccountViewModel,
    private val request: AddAccountRequest,
) {

    suspend operator fun invoke() {
        // holderName, accountNumber and the bank's bankId must be non-null, or the !! throws
        // before any call. comment goes in as swiftCode and branch as iSbaSCode, each sent as an
        // empty string when null. IBan is always empty.
        when (val result = viewModel.repository.getAddressDetail(
            holderName = request.holderName!!,
            accountNumber = request.accountNumber!!,
            bankId = request.bank?.bankId!!,
            swiftCode = request.comment ?: "",
            IBan = "",
            iSbaSCode = request.branch ?: "",
        )) {
            is Result2.Success<*> -> {
                // copy keeps selectedBank and replaces only the result event.
                viewModel.state.value = viewModel.state.value.copy(
                    newAccountResult = ConsumableEvent(Result.Ok(EmptySerializable()))
                )
            }

            is Result2.Failure -> viewModel.state.value =
                viewModel.state.value.copy(newAccountResult = ConsumableEvent(Result.Error(
                    error = toMessage(result.error),
                    errorCode = result.errorCode,
                )))
        }
    }
}
