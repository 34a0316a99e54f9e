package app.bradador

import androidx.navigation.NavHostController
import room.model.RoomDetail
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

class AmenitiesStepAction(
    private val roomDetails: RoomDetail,
    private val roomRegistrationState: NewRoomRegistrationViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    /**
     * Pushes AmenitiesStepScreen without popping anything, so back returns here. Then details
     * for this roomId are reloaded.
     */
    override fun invoke() {
        navController.navigate(RoomRegistrationScreen.TelviVioScreen.route)
        roomRegistrationState.fetchRoomDetails(roomDetails.roomId)
    }

}
