/*
 * Shows the room capacity step: RoomCapacityViewModel is obtained through
 * BuildingInfoViewModelFactory, and RoomCapacityScreen is composed only once the shared state
 * holds room details. Navigation goes through the passed NavController, while the shared
 * registration view model does the refetching.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

@Composable
fun BuildingInfoRoute(
    detailsRoute: NewRoomRegistrationState,
    navController: NavController,
    viewModel: NewRoomRegistrationViewModel,
    factory: RoomRegistrationComponent
) {
    // viewModel() returns the instance already stored for the current ViewModelStoreOwner, so the
    // factory runs only the first time.
    val roomCapacityViewModel = viewModel<RoomCapacityViewModel>(
        factory = BuildingInfoViewModelFactory(factory)
    )
    // Null when asOk() gives null or its data is null, in which case nothing is composed.
    val roomDetail = detailsRoute.roomDetail.asOk()?.data
    // Back opens RoomNameScreen after popping RoomCapacityScreen and above. Forward navigates to
    // TorviDexScreen first, then refetches details.
    roomDetail?.let {
        RoomCapacityScreen(
            detailsRoute = detailsRoute,
            viewModel = roomCapacityViewModel,
            onBackClick = {
                navController.navigate(
                    RoomRegistrationScreen.RoomNameScreen.route,
                    RoomCapacityNavigateAction
                )
            },
            onBuildingInfoClick = {
                navController.navigate(RoomRegistrationScreen.TorviDexScreen.route)
                viewModel.fetchRoomDetails(roomDetail.roomId)
            }
        )
    }
}
