package profile.management

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.EmptySerializable
import app.model.UserProfileUpdateInfoEntity
import ir.cyvimex.profilemanagement.ProfileManagementViewModel

internal class SubmitChangePasswordJob(
    private val viewModel: ProfileManagementViewModel,
    private val request: UserProfileUpdateInfoEntity,
) {
    suspend operator fun invoke() {
        // If changePasswordUiState is null, every ?.copy here leaves it null, and no processing, success
        // or error is recorded.
        viewModel.changePasswordUiState.value = viewModel.changePasswordUiState.value?.copy(isProcessing = true)
        when (val result = viewModel.repository.updateProfileInfo(request)) {
            is Result.Success -> {
                // On success, three things change: password state, the profile cached from the
                // returned value, and userProfileUpdateLiveEvent. On failure, only the password error is set, and
                // no userProfileUpdateLiveEvent fires.
                viewModel.changePasswordUiState.value = viewModel.changePasswordUiState.value?.copy(isProcessing = false, successful = ConsumableEvent(EmptySerializable()))
                viewModel.profileResource.value = Result2.Ok(result.value)
                viewModel.userProfileUpdateLiveEvent.value = ConsumableEvent(EmptySerializable())
            }
            is Result.Failure -> viewModel.changePasswordUiState.value = viewModel.changePasswordUiState.value?.copy(isProcessing = false, error = ConsumableEvent(result.error.toMessage()))
        }
    }
}
