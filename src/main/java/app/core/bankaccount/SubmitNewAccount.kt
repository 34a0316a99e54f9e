package app.core.bankaccount

import app.common.result.Result
import app.common.result.toMessage
import app.core.bankaccount.addaccount.NewAccountRequest
import app.core.common.state.LoadState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written (it stands nowhere): sends the older form's checked account (the API keeps one account a
 * user and replaces the ones before); the view model's status turns Done, or Error with the API's
 * message.
 */
class SubmitNewAccount(
    private val request: NewAccountRequest,
    private val viewModel: NewAccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getAddressDetail(
            request.firstName.orEmpty(),
            request.lastName.orEmpty(),
            request.bank?.bankId.orEmpty(),
            request.shebaNumber.orEmpty(),
            request.accountNumber.orEmpty(),
            request.cardNumber.orEmpty(),
        )
        when (result) {
            is Result.Success -> {
                viewModel.message.value = result.message
                viewModel.submitStatus.value = LoadState.Done()
            }
            is Result.Failure -> viewModel.submitStatus.value = LoadState.Error(result.error.toMessage(), 0)
        }
    }
}
