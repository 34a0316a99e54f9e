/*
 * Uploads the selected profile image, if there is one, and then calls retry on the view model.
 * Without a uri it calls retry at once. With a uri it marks the state as loading and uploads the
 * uri's string form. On success it stores the returned value as userId and calls retry. On failure
 * it resets loading to Empty and sends a generic error event.
 */
package app.bankmenu

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.app.R

internal class SubmitUriJob(
    private val state: HostProfileCompletionState,
    private val viewModel: HostProfileCompletionViewModel
) {

    suspend fun run() {
        // The uri comes from the state snapshot given to the constructor, not from the live
        // uiState, so a newer pick is not seen here.
        val uri = state.selectedProfileImageUri ?: run {
            viewModel.retry()
            return
        }

        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadingState = Result2.Loading()
        )

        when (val result = viewModel.authRepository.remoteSource.uploadAvatar(uri.toString())) {
            is Result.Success -> {
                val value = viewModel.uiState.value
                viewModel.uiState.value = value.copy(
                    userInfo = value.userInfo.copy(
                        userId = result.value
                    )
                )
                // retry runs only after userId has been written, so it sees the updated state.
                viewModel.retry()
            }

            is Result.Failure -> {
                // Loading is reset before the error is sent, so the form no longer shows as
                // loading when the toast appears.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loadingState = Result2.Empty
                )
                viewModel.events.send(
                    UiResult.Failure(
                        PasswordError.ErrorMessage(R.string.error_something_went_wrong)
                    )
                )
            }
        }
    }
}
