/*
 * Renders the amenities step of room registration as a navigation destination. A
 * RoomDetailViewModel comes from AmenitiesViewModelFactory. Once the shared state holds a room
 * detail, AmenitiesStepScreen receives two navigation callbacks: one for kitchen facilities and
 * one for the recreational amenities step. While the room detail is missing, this destination
 * draws nothing.
 */
package app.bradador

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.citypicker.di2.RoomRegistrationComponent
import telvivio.AmenitiesStepScreen
import telvivio.RoomDetailViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

class AmenitiesComposable(
    private val appComponent: RoomRegistrationComponent,
    private val coordinator: NewRoomRegistrationViewModel,
    private val state: NewRoomRegistrationState,
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(entry: NavBackStackEntry) {


        // viewModel() scopes the instance to the current ViewModelStoreOwner, so the factory
        // builds it only when no instance exists yet for this owner.
        val viewModel: RoomDetailViewModel = viewModel(
            factory = AmenitiesViewModelFactory(appComponent)
        )

        // The screen appears only when asOk() yields data; otherwise this composable emits
        // nothing.
        val roomDetail = state.roomDetail.asOk()?.data
        if (roomDetail != null) {
            // remember keeps the same callback across recompositions until navController changes.
            val navigateToKitchenFacilities =
                remember(navController) { NavigateToKitchenFacilities(navController) }
            // The key also includes roomDetail, so a new room detail instance rebuilds the action
            // with the current room id for its refetch.
            val recreationalAmenitiesAction =
                remember(navController, coordinator, roomDetail) {
                    RecreationalAmenitiesStepAction(roomDetail, coordinator, navController)
                }
            AmenitiesStepScreen(
                state = state,
                viewModel = viewModel,
                navigateToKitchenFacilities = navigateToKitchenFacilities,
                navigateToHouseholdRecreationalAmenities = recreationalAmenitiesAction
            )
        }
    }
}
