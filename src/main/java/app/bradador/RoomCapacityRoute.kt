/*
 * Shows the geo information step: GeoInformationViewModel comes from RoomCapacityViewModelFactory.
 * Unlike BuildingInfoRoute and LocationInformationRoute, GeoInformationScreen is composed without
 * waiting for room details. Next fetches before navigating, which is the reverse of
 * LocationInformationRoute's forward order.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import pelvemex.GeoInformationViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

@Composable
fun RoomCapacityRoute(
    detailsRoute: NewRoomRegistrationState,
    roomName: String,
    viewModel: NewRoomRegistrationViewModel,
    navController: NavController,
    factory: RoomRegistrationComponent
) {
    // Kept for the current ViewModelStoreOwner, so recomposition returns the same instance instead
    // of calling the factory again.
    val geoViewModel = viewModel<GeoInformationViewModel>(
        factory = RoomCapacityViewModelFactory(factory)
    )
    // Next refetches details with the id the screen supplies, then opens TalroRia. Back pops
    // up to and including PelveMex before opening LocationInformation.
    GeoInformationScreen(
        detailsRoute = detailsRoute,
        viewModel = geoViewModel,
        roomName = roomName,
        onNextClick = {
            viewModel.fetchRoomDetails(it)
            navController.navigate(RoomRegistrationScreen.TalroRia.route)
        },
        onBackClick = {
            navController.navigate(
                RoomRegistrationScreen.LocationInformation.route,
                GeoInformationNavigator
            )
        }
    )
}
