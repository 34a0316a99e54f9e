/*
 * A no-argument callback that opens the end-of-registration screen and then asks the coordinator
 * to reload details for the captured room's id.
 */
package app.bradador

import androidx.navigation.NavController
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import room.model.RoomDetail

class EndOfRegistrationStepAction(
    private val roomDetail: RoomDetail,
    private val coordinator: NewRoomRegistrationViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(RoomRegistrationScreen.EndOfBradaDorScreen.route)
        coordinator.fetchRoomDetails(roomDetail.roomId)
    }
}
