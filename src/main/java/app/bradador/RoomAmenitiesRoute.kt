/*
 * Shows HouseholdFacilitiesScreen with a HouseholdFacilitiesViewModel built by
 * RoomScreenViewModelFactory, once appState holds room detail data. Both callbacks are remembered
 * across recompositions. The back callback captures the current roomDetail and registration view
 * model, and it is rebuilt when either of them, or the controller, changes.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.RoomRegistrationComponent
import renmevex.HouseholdFacilitiesScreen
import renmevex.HouseholdFacilitiesViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

@Composable
fun RoomAmenitiesRoute(
    dependencies: RoomRegistrationComponent,
    roomRegistrationState: NewRoomRegistrationViewModel,
    appState: NewRoomRegistrationState,
    navController: NavHostController,
) {
    // The factory runs only when no HouseholdFacilitiesViewModel is stored yet for the current
    // owner.
    val vm: HouseholdFacilitiesViewModel = viewModel(
        factory = RoomScreenViewModelFactory(dependencies)
    )

    appState.roomDetail.value?.data?.let { roomDetail ->
        HouseholdFacilitiesScreen(
            state = appState,
            vm = vm,
            onNavigateNext = remember(navController) { HouseholdFacilitiesNextAction(navController) },
            onNavigateBack = remember(navController, roomRegistrationState, roomDetail) {
                HouseholdFacilitiesBackAction(roomDetail, roomRegistrationState, navController)
            }
        )

    }
}
