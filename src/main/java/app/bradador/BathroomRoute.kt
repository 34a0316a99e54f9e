/*
 * Shows RoomInfoScreen for the room held in appState, with a RoomInfoViewModel built by
 * BathroomViewModelFactory. Its next and back callbacks are remembered across recompositions, and
 * the back one is rebuilt when the room detail, controller or registration view model changes.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import roominfo.RoomInfoScreen
import roominfo.RoomInfoViewModel

@Composable
fun BathroomRoute(
    dependencies: RoomRegistrationComponent,
    roomRegistrationState: NewRoomRegistrationViewModel,
    appState: NewRoomRegistrationState,
    navController: NavHostController,
) {
    // viewModel() returns the instance already stored for the current owner, so the factory runs
    // only on first creation.
    val vm: RoomInfoViewModel = viewModel(
        factory = BathroomViewModelFactory(dependencies)
    )

    appState.roomDetail.value?.data?.let { roomDetail ->
        RoomInfoScreen(
            state = appState,
            vm = vm,
            roomId = roomDetail.roomId ?: 0,
            onNavigateNext = remember(navController) { RoomInfoNextAction(navController) },
            onNavigateBack = remember(navController, roomRegistrationState, roomDetail) {
                RoomInfoBackAction(roomDetail, roomRegistrationState, navController)
            }
        )
    }
}
