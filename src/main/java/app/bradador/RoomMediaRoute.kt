/*
 * Wires BathroomScreen's view model and navigation. Moving to bedroom and living room first pops
 * ObsaBexScreen and all entries above it. Moving to pool and parking pushes PoolAndParking on top
 * and reloads details for the current room.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.RoomRegistrationComponent
import obsabex.BathroomScreen
import obsabex.BathroomViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

/**
 * Hosts BathroomScreen. Nothing renders until room detail data arrives, and a null roomId
 * reaches the screen as 0.
 */
@Composable
fun RoomMediaRoute(
    dependencies: RoomRegistrationComponent,
    roomRegistrationState: NewRoomRegistrationViewModel,
    appState: NewRoomRegistrationState,
    navController: NavHostController,
) {
    // viewModel() reuses the stored BathroomViewModel on recomposition, and
    // RoomMediaViewModelFactory runs only on first creation.
    val vm: BathroomViewModel = viewModel(
        factory = RoomMediaViewModelFactory(dependencies)
    )

    appState.roomDetail.value?.data?.let { roomDetail ->
        BathroomScreen(
            state = appState,
            roomId = roomDetail.roomId ?: 0,
            vm = vm,
            onNavigateToBedroomAndLivingRoom = remember(navController) { NavigateToBedroomAndLivingRoom(navController) },
            onNavigateToPoolAndParking = remember(navController, roomRegistrationState, roomDetail) {
                // It is keyed on roomDetail, so the captured roomId follows the latest detail.
                PoolAndParkingAction(roomDetail, roomRegistrationState, navController)
            }
        )
    }

}
