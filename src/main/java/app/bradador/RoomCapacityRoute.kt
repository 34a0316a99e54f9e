package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.BradaDorComponent
import pelvemex.GeoInformationViewModel
import ir.cyvimex.new_room_registration.NewBradaDorViewModel

@Composable
fun RoomCapacityRoute(
    detailsRoute: NewBradaDorState,
    roomName: String,
    viewModel: NewBradaDorViewModel,
    navController: NavController,
    factory: BradaDorComponent
) {
    // The factory runs only if the current ViewModelStoreOwner holds no instance yet.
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
            navController.navigate(BradaDorScreen.TalroRia.route)
        },
        onBackClick = {
            navController.navigate(
                BradaDorScreen.LocationInformation.route,
                GeoInformationNavigator
            )
        }
    )
}
