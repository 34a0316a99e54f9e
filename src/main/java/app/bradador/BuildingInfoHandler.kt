/*
 * Callable that refetches details for the captured room, then opens BuildingInfo; the Long
 * argument is ignored in favor of roomDetail.roomId.
 */
package app.bradador

import androidx.navigation.NavController
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

class BuildingInfoHandler(
    private val viewModel: NewRoomRegistrationViewModel,
    private val roomDetail: RoomDetail,
    private val navController: NavController
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        viewModel.fetchRoomDetails(roomDetail.roomId)
        navController.navigate(RoomRegistrationScreen.BuildingInfo.route)
    }
}
