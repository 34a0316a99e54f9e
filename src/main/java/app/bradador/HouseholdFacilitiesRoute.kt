/*
 * Shows KitchenFacilitiesScreen with a KitchenViewModel from HouseholdFacilitiesViewModelFactory,
 * once room detail data is present. One callback goes to RenmeVexScreen after popping
 * TorlaTixScreen and everything above it, and the other pushes TelviVioScreen and reloads details
 * for the current roomId.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.RoomRegistrationComponent
import torlatix.KitchenFacilitiesScreen
import torlatix.KitchenViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

@Composable
fun HouseholdFacilitiesRoute(
    dependencies: RoomRegistrationComponent,
    roomRegistrationState: NewRoomRegistrationViewModel,
    appState: NewRoomRegistrationState,
    navController: NavHostController,
) {
    val vm: KitchenViewModel = viewModel(
        factory = HouseholdFacilitiesViewModelFactory(dependencies)
    )

    // While appState.roomDetail.value or its data is null, the route emits nothing, so no
    // callbacks are built.
    appState.roomDetail.value?.data?.let { roomDetail ->
        KitchenFacilitiesScreen(
            state = appState,
            vm = vm,
            onNavigateToHouseholdFacilities = remember(navController) { NavigateToHouseholdFacilities(navController) },
            onNavigateToAmenitiesStep = remember(navController, roomRegistrationState, roomDetail) {
                AmenitiesStepAction(roomDetail, roomRegistrationState, navController)
            }
        )

    }
}
