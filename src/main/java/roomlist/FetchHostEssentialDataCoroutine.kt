/*
 * Asks authRepository.updateProfile for the host's profile and sets whether the view model's state
 * shows the host essential bottom sheet. On success the sheet shows if any required text field is
 * blank, profileImageId is null or userId is not positive; on failure it is hidden, and any other
 * result leaves state unchanged. FetchHostEssentialDataCoroutine runs this as a suspend function
 * of a CoroutineScope and ignores the scope.
 */
package roomlist

import app.common.result.Result
import ir.cyvimex.room_list_v2.RoomListV2ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Local suspend function to fetch and update host essential data
 */
suspend fun RoomListV2ViewModel.fetchHostEssentialData() {
    when (val result = authRepository.updateProfile()) {
        is Result.Success -> {
            val hostEssentialData = result.value

            // Determine if bottom sheet should be shown
            val shouldShow = hostEssentialData.bankType.isBlank() ||
                    hostEssentialData.bankTypeTitle.isBlank() ||
                    hostEssentialData.emergencyPhoneNumber.isBlank() ||
                    hostEssentialData.firstName.isBlank() ||
                    hostEssentialData.lastName.isBlank() ||
                    hostEssentialData.iban.isBlank() ||
                    hostEssentialData.profileImageId == null ||
                    hostEssentialData.profileImage.isBlank() ||
                    hostEssentialData.userId <= 0

            // The copy keeps every other state field, so a profile complete except for a blank
            // iban only flips showHostEssentialBottomSheet to true.
            mutableState.value = mutableState.value.copy(
                showHostEssentialBottomSheet = shouldShow,
            )
        }

        is Result.Failure -> {
            mutableState.value = mutableState.value.copy(
                showHostEssentialBottomSheet = false,
            )
        }

        else -> {}
    }
}

/** The view model's launch of [fetchHostEssentialData]. */
class FetchHostEssentialDataCoroutine(private val viewModel: RoomListV2ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchHostEssentialData()
}
