/*
 * Shows the room name step: RoomNameViewModel comes from GeoViewModelFactory, and RoomNameScreen
 * is composed only when the state holds room details. Back opens SecurityFeaturesScreen with
 * NavigateToRoomName's options; forward opens RoomCapacityScreen and then refetches details.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import roomname.RoomNameViewModel

@Composable
fun LocationInformationRoute(
    detailsRoute: NewRoomRegistrationState,
    roomName: String,
    navController: NavController,
    viewModel: NewRoomRegistrationViewModel,
    factory: RoomRegistrationComponent
) {
    val roomNameViewModel =
        viewModel<RoomNameViewModel>(factory = GeoViewModelFactory(factory))

    val roomDetail = detailsRoute.roomDetail.asOk()?.data

    // The lambda parameter shadows the outer roomDetail, so the roomId used below comes from the
    // non-null value.
    roomDetail?.let { roomDetail ->
        RoomNameScreen(detailsRoute = detailsRoute, roomName, roomNameViewModel,
            onBackClick = {
                navController.navigate(
                    RoomRegistrationScreen.SecurityFeaturesScreen.route,
                    NavigateToRoomName
                )
            },
            onSelectRoomTypeClick = {
                navController.navigate(RoomRegistrationScreen.RoomCapacityScreen.route)
                viewModel.fetchRoomDetails(roomDetail.roomId)
            }
        )
    }
}
