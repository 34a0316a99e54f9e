/*
 * Pushes RoomMediaScreen over the current screen, leaving that screen on the back stack, then asks
 * the registration view model to reload details for the captured roomId.
 */
package app.bradador

import androidx.navigation.NavHostController
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

class RoomMediaAction(
    private val roomDetails: RoomDetail,
    private val roomRegistrationState: NewRoomRegistrationViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(RoomRegistrationScreen.RoomMediaScreen.route)
        roomRegistrationState.fetchRoomDetails(roomDetails.roomId)
    }

}
