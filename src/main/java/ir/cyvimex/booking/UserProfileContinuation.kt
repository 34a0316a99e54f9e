package ir.cyvimex.booking

import common.Result
import kotlinx.coroutines.CoroutineScope

internal class UserProfileContinuation(
    private val viewModel: BookingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.accountRepository.getUserProfile()
        if (result is Result.Success) {
            // Only name, email and phone are copied from the profile; all other state fields keep
            // their values.
            viewModel._uiState.value = viewModel._uiState.value.run {
                copy(
                    name = result.value.name,
                    email = result.value.email,
                    phone = result.value.phone
                )
            }
        } else if (result is Result.Failure) {
            // Failures leave the state unchanged
        }
    }
}
