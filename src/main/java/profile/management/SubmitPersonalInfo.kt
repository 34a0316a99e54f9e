/*
 * Submits the personal-info form by marking the view model's form state as processing, then
 * running the avatar call (only if a new avatar uri is set) and the profile update concurrently in
 * the given scope. It waits for both and writes success or an error event back into the view
 * model. The object is itself the suspending (CoroutineScope) -> Unit block, and the continuation
 * argument is never read.
 */
package profile.management

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.EmptySerializable
import app.model.UserProfileUpdateInfoEntity
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import personalinfo.PersonalInfoState

class SubmitPersonalInfo(
    private val viewModel: ProfileManagementViewModel,
    private val formState: PersonalInfoState,
    private val personalInfo: UserProfileUpdateInfoEntity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.personalInfoUiState.value = formState.copy(isProcessing = true)
        // Reads the state back after the write above, so the avatar check sees the processing
        // copy; this local shadows the constructor's formState.
        val formState = viewModel.personalInfoUiState.value
        val job1 = formState?.newAvatarUri?.let { uri ->
            p1.async {
                viewModel.repository.signIn(uri.toString())
            }
        }
        val job2 = p1.async {
            viewModel.repository.updateProfileInfo(personalInfo)
        }
        val avatarRes = job1?.await()
        val personalInfoRes = job2.await()
        // Success needs the profile update to succeed and the avatar call to be either skipped
        // (null) or successful; clearing newAvatarUri makes the next submit skip the avatar call
        // unless a new one is picked.
        if (personalInfoRes is Result.Success && (avatarRes == null || avatarRes is Result.Success)) {
            viewModel.personalInfoUiState.value = viewModel.personalInfoUiState.value?.copy(
                isProcessing = false,
                successful = ConsumableEvent(EmptySerializable()),
                newAvatarUri = null
            )
            viewModel.profileResource.value = Result2.Ok(personalInfoRes.value)
            viewModel.userProfileUpdateLiveEvent.value = ConsumableEvent(EmptySerializable())
        }
        if (avatarRes is Result.Failure) {
            viewModel.personalInfoUiState.value =
                viewModel.personalInfoUiState.value?.copy(
                    isProcessing = false,
                    error = ConsumableEvent(avatarRes.error.toMessage())
                )
        }
        // Runs after the avatar check, so when both calls fail, the profile update's error is the
        // one left in the state.
        if (personalInfoRes is Result.Failure) {
            viewModel.personalInfoUiState.value =
                viewModel.personalInfoUiState.value?.copy(
                    isProcessing = false,
                    error = ConsumableEvent(personalInfoRes.error.toMessage())
                )
        }
    }
}
