/*
 * Composes LocationInformationScreen with a LocationInformationViewModel from
 * RoomTypeViewModelFactory, passing the room id, state and name straight through.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import location.information.LocationInformationViewModel

@Composable
fun CityFacilitiesRoute(
    detailsRoute: NewRoomRegistrationState,
    roomName: String,
    navigator: NewRoomRegistrationViewModel,
    viewModelState: NavController,
    factory: RoomRegistrationComponent
) {
    val viewModel = viewModel<LocationInformationViewModel>(factory = RoomTypeViewModelFactory(factory))
    // Despite their names, navigator is the registration view model and viewModelState is the
    // NavController; back gets both through OnLocationSelected, room type selection only the
    // NavController.
    LocationInformationScreen(
        roomId = detailsRoute.roomId,
        detailsRoute = detailsRoute,
        viewModel = viewModel,
        roomName = roomName,
        onBackClick = OnLocationSelected(navigator, viewModelState),
        onSelectRoomTypeClick = OnSelectRoomTypeClick(viewModelState)
    )
}
