/*
 * Shows RoomPriceScreen with a RoomPriceViewModel from BookingCancellationViewModelFactory, once
 * room detail data is present in appState. Moving to the cancellation rules replaces the price
 * screen on the back stack, while moving to room media pushes on top and reloads the room's
 * details.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.RoomRegistrationComponent
import app.bradador.ui.RoomPriceScreen
import app.bradador.ui.RoomPriceViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

@Composable
fun BookingCancellationRoute(
    dependencies: RoomRegistrationComponent,
    roomRegistrationState: NewRoomRegistrationViewModel,
    appState: NewRoomRegistrationState,
    navController: NavHostController,
) {
    val vm: RoomPriceViewModel = viewModel(
        factory = BookingCancellationViewModelFactory(dependencies)
    )

    appState.roomDetail.value?.data?.let { roomDetail ->
        RoomPriceScreen(
            state = appState,
            vm = vm,
            onNavigateToBookingCancellationRules = remember(navController) { NavigateToBookingCancellationRules(navController) },
            onNavigateToRoomMedia = remember(navController, roomRegistrationState, roomDetail) {
                // The action captures this roomDetail, so the key makes a changed detail produce a
                // fresh action with its roomId.
                RoomMediaAction(roomDetail, roomRegistrationState, navController)
            }
        )
    }

}
