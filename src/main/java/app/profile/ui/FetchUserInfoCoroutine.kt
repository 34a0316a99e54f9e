/*
 * Moves the userInfo field through Loading, then Ok or Error, based on the result of the
 * repository's deleteAccount call.
 */
package app.profile.ui

import app.common.result.Result
import app.common.result.Result2
import app.common.result.ErrorMessages
import ir.cyvimex.profile.ProfileViewModel

class FetchUserInfoCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        // Loading is published first, so observers see progress during the suspending call.
        viewModel.state.value = viewModel.state.value.copy(userInfo = Result2.Loading())
        val result = viewModel.repository.deleteAccount()

        when (result) {
            is Result.Success -> {
                viewModel.state.value = viewModel.state.value.copy(userInfo = Result2.Ok(result.value))
            }
            is Result.Failure -> {
                val message = ErrorMessages.toMessage(result.error)
                // Error carries both the mapped message and the raw errorCode.
                viewModel.state.value = viewModel.state.value.copy(userInfo = Result2.Error(message, result.errorCode))
            }
        }
    }
}
