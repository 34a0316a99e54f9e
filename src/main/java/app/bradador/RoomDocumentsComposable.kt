/*
 * Shows the room media screen as a navigation destination. A RoomMediaViewModel comes from
 * RoomDocumentsViewModelFactory. Once the shared state holds a room detail, RoomMediaScreen
 * receives this destination's room id, a callback for the price step and a callback for the
 * documents step. Until then nothing is drawn.
 */
package app.bradador

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import room.media2.RoomMediaScreen
import room.media2.RoomMediaViewModel

class RoomDocumentsComposable(
    private val appComponent: RoomRegistrationComponent,
    private val coordinator: NewRoomRegistrationViewModel,
    private val roomId: String,
    private val state: NewRoomRegistrationState,
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {

        // The factory runs only when no RoomMediaViewModel exists yet for the current
        // ViewModelStoreOwner.
        val viewModel: RoomMediaViewModel = viewModel(
            factory = RoomDocumentsViewModelFactory(appComponent)
        )

        // Everything below waits for a loaded room detail; without one, this destination stays
        // empty.
        val roomDetail = state.roomDetail.asOk()?.data
        if (roomDetail != null) {
            val navigateToRoomPrice = remember(navController) { NavigateToRoomPrice(navController) }
            // The callback is rebuilt when roomDetail changes, so the reload it triggers uses the
            // current room id.
            val roomDocumentsStepAction =
                remember(navController, coordinator, roomDetail) {
                    RoomDocumentsStepAction(roomDetail, coordinator, navController)
                }
            RoomMediaScreen(
                state = state,
                viewModel = viewModel,
                roomId = roomId,
                navigateToRoomPrice = navigateToRoomPrice,
                roomDocumentsStepAction = roomDocumentsStepAction
            )
        }
    }
}
