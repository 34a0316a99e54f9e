/*
 * Pushes PoolAndParking on top of the current screen, leaving that screen on the back stack, then
 * reloads room details for the roomId captured at construction.
 */
package app.bradador

import androidx.navigation.NavHostController
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

class PoolAndParkingAction(
    private val roomDetails: RoomDetail,
    private val roomRegistrationState: NewRoomRegistrationViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(RoomRegistrationScreen.PoolAndParking.route)
        roomRegistrationState.fetchRoomDetails(roomDetails.roomId)
    }

}
