/*
 * Sends a profile update for extra info and shows its progress in extraInfoUiState. The state is
 * first marked as processing. After repository.updateProfileInfo returns, success is recorded, the
 * returned profile is cached in profileResource and userProfileUpdateLiveEvent fires. On failure,
 * only the error message is recorded.
 */
package profile.management

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.EmptySerializable
import app.model.UserProfileUpdateInfoEntity
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import profile.extrainfo.ExtraInfoStateModel

internal class SubmitExtraInfoJob(
    private val viewModel: ProfileManagementViewModel,
    private val extraInfo: ExtraInfoStateModel,
    private val request: UserProfileUpdateInfoEntity,
) {
    suspend operator fun invoke() {
        // This starts from the passed extraInfo instead of the current value, so the later ?.copy
        // calls have a state to copy even if extraInfoUiState was null before.
        viewModel.extraInfoUiState.value = extraInfo.copy(isProcessing = true)
        when (val result = viewModel.repository.updateProfileInfo(request)) {
            is Result.Success -> {
                viewModel.extraInfoUiState.value = viewModel.extraInfoUiState.value?.copy(isProcessing = false, successful = ConsumableEvent(EmptySerializable()))
                viewModel.profileResource.value = Result2.Ok(result.value)
                viewModel.userProfileUpdateLiveEvent.value = ConsumableEvent(EmptySerializable())
            }
            is Result.Failure -> viewModel.extraInfoUiState.value = viewModel.extraInfoUiState.value?.copy(isProcessing = false, error = ConsumableEvent(result.error.toMessage()))
        }
    }
}
