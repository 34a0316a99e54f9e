package roomlist

import ir.cyvimex.room_list_v2.RoomsListV2ViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Retrieves the room registration version type from preferences.
 *
 * This suspend function collects the room registration version from the preferences repository
 * and updates the ViewModel state accordingly.
 *
 */
private suspend fun RoomsListV2ViewModel.getBradaDorVersionType() {
    // Suspends while the preferences flow keeps emitting. Each emission overwrites
    // useBradaDorV4.
    preferencesRepository.getScope().collectLatest {
        mutableState.value = mutableState.value.copy(
            useBradaDorV4 = it.bradaDorVersion,
        )
    }
}
