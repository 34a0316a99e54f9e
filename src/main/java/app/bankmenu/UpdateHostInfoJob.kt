/*
 * Sends the current host info to the remote source and reports the outcome. Both branches send
 * exactly one event, a success message or a generic error, and only then reset loadingState to
 * Empty. The loading indicator therefore stays until the event has been sent.
 */
package app.bankmenu

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.app.R

internal class UpdateHostInfoJob(
    private val viewModel: HostProfileCompletionViewModel
) {

    suspend fun run() {

        // userInfo is read once from uiStateFlow at call time, so edits made while the request
        // runs are not included.
        when (val result = viewModel.authRepository.remoteSource.insertHostFeatures(
            viewModel.uiStateFlow.value.userInfo
        )) {
            is Result.Success -> {

                viewModel.events.send(
                    UiResult.Success(
                        PasswordError.ErrorMessage(R.string.profile_updated_successfully)
                    )
                )

                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loadingState = Result2.Empty
                )
            }

            is Result.Failure -> {

                // The failure's details are not passed on, and every failure maps to the same
                // generic message.
                viewModel.events.send(
                    UiResult.Failure(
                        PasswordError.ErrorMessage(R.string.error_something_went_wrong)
                    )
                )

                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loadingState = Result2.Empty
                )

            }
        }
    }
}
