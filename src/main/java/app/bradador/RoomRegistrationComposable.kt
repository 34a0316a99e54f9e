/*
 * Shows the pool and parking step as a navigation destination. A PoolAndParkingViewModel comes
 * from RoomRegistrationViewModelFactory. Once the shared state holds a room detail,
 * PoolAndParkingScreen receives callbacks for the bathroom step and the building facilities step.
 * While the room detail is missing, nothing is drawn.
 */
package app.bradador

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import pelnolia.PoolAndParkingScreen
import pelnolia.PoolAndParkingViewModel

class RoomRegistrationComposable(
    private val appComponent: RoomRegistrationComponent,
    private val coordinator: NewRoomRegistrationViewModel,
    private val state: NewRoomRegistrationState,
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {

        // The factory is used only when the current ViewModelStoreOwner has no
        // PoolAndParkingViewModel yet.
        val viewModel: PoolAndParkingViewModel = viewModel(
            factory = RoomRegistrationViewModelFactory(appComponent)
        )

        // Without a loaded room detail, this destination renders nothing.
        val roomDetail = state.roomDetail.asOk()?.data
        if (roomDetail != null) {
            // Keyed only on navController, so it survives recompositions that change the room
            // detail.
            val navigateToBathroom = remember(navController) { NavigateToBathroom(navController) }
            // Also keyed on coordinator and roomDetail, so the room id this action captures stays
            // current.
            val navigateToBuildingFacilities =
                remember(navController, coordinator, roomDetail) {
                    NavigateToBuildingFacilities(roomDetail, coordinator, navController)
                }
            PoolAndParkingScreen(
                state = state,
                viewModel = viewModel,
                navigateToBuildingFacilities = navigateToBuildingFacilities,
                navigateToBathroom = navigateToBathroom
            )
        }
    }
}
