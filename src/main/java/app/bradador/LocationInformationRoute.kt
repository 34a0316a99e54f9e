package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.citypicker.di2.BradaDorComponent
import ir.cyvimex.new_room_registration.NewBradaDorViewModel
import roomname.RoomNameViewModel

@Composable
fun LocationInformationRoute(
    detailsRoute: NewBradaDorState,
    roomName: String,
    navController: NavController,
    viewModel: NewBradaDorViewModel,
    factory: BradaDorComponent
) {
    val roomNameViewModel =
        viewModel<RoomNameViewModel>(factory = GeoViewModelFactory(factory))

    // Null when asOk() or its data is null; the screen is then not composed.
    val roomDetail = detailsRoute.roomDetail.asOk()?.data

    // Back opens SecurityFeaturesScreen with NavigateToRoomName options. Next navigates to
    // RoomCapacityScreen first, then requests room details again for the same roomId.
    roomDetail?.let { roomDetail ->
        RoomNameScreen(detailsRoute = detailsRoute, roomName, roomNameViewModel,
            onBackClick = {
                navController.navigate(
                    BradaDorScreen.SecurityFeaturesScreen.route,
                    NavigateToRoomName
                )
            },
            onSelectRoomTypeClick = {
                navController.navigate(BradaDorScreen.RoomCapacityScreen.route)
                viewModel.fetchRoomDetails(roomDetail.roomId)
            }
        )
    }
}
