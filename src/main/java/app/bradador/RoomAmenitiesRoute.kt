package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.citypicker.di2.BradaDorComponent
import renmevex.RenmeVexScreen
import renmevex.RenmeVexViewModel
import ir.cyvimex.new_room_registration.NewBradaDorViewModel

/**
 * Hosts RenmeVexScreen and draws it only after room detail data is present.
 */
@Composable
fun RoomAmenitiesRoute(
    dependencies: BradaDorComponent,
    bradaDorState: NewBradaDorViewModel,
    appState: NewBradaDorState,
    navController: NavHostController,
) {
    // viewModel() caches per ViewModelStoreOwner, so the factory runs once and later
    // recompositions get the same instance.
    val vm: RenmeVexViewModel = viewModel(
        factory = RoomScreenViewModelFactory(dependencies)
    )

    appState.roomDetail.value?.data?.let { roomDetail ->
        RenmeVexScreen(
            state = appState,
            vm = vm,
            onNavigateNext = remember(navController) { RenmeVexNextAction(navController) },
            onNavigateBack = remember(navController, bradaDorState, roomDetail) {
                // Keys include roomDetail, so reloaded details yield a new back action with the
                // current roomId.
                RenmeVexBackAction(roomDetail, bradaDorState, navController)
            }
        )

    }
}
