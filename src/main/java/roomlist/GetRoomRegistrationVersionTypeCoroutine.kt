package roomlist

import ir.cyvimex.room_list_v2.RoomListV2ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Retrieves the room registration version type from preferences.
 *
 * This suspend function collects the room registration version from the preferences repository
 * and updates the ViewModel state accordingly.
 *
 */
private suspend fun RoomListV2ViewModel.getRoomRegistrationVersionType() {
    // Suspends while the preferences flow keeps emitting. Each emission overwrites
    // useRoomRegistrationV4.
    preferencesRepository.getAppSettings().collectLatest {
        mutableState.value = mutableState.value.copy(
            useRoomRegistrationV4 = it.appBradaDorType,
        )
    }
}

/** The view model's launch of [getRoomRegistrationVersionType]. */
class GetRoomRegistrationVersionTypeCoroutine(private val viewModel: RoomListV2ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getRoomRegistrationVersionType()
}
