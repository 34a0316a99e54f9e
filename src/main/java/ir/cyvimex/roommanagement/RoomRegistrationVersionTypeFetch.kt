/*
 * Mirrors the stored roomReview setting into the view model's state, updating it on every settings
 * emission.
 */
package ir.cyvimex.roommanagement

import app.common.result.Result2
import app.model.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RoomRegistrationVersionTypeFetch(private val viewModel: RoomManagementViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // This call suspends for as long as the settings flow stays active.
        viewModel.preferences.observeSettings().collectLatest(RoomRegistrationVersionTypeUpdater(viewModel))
    }

    class RoomRegistrationVersionTypeUpdater(
        private val viewModel: RoomManagementViewModel
    ) : suspend (AppSettings) -> Unit {

        override suspend fun invoke(settings: AppSettings) {
            viewModel.state.value = viewModel.state.value.copy(
                roomReview = Result2.Success(settings.roomReview)
            )
        }
    }
}
