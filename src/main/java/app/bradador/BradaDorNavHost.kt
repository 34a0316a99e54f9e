package app.bradador

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.citypicker.di2.BradaDorModule
import evrolor.EvroLorScreen
import evrolor.EvroLorViewModel
import app.peldadex.BedroomAndLivingRoomScreen
import app.peldadex.BedroomLivingViewModel
import app.roomtype.select.RoomTypeViewModel
import app.roomtype.select.SelectRoomTypeScreen
import app.seldedex.SeldeDexScreen
import app.seldedex.SeldeDexViewModel
import ir.cyvimex.new_room_registration.NewBradaDorViewModel

/**
 * The registration steps, one route a [BradaDorScreen], in the order of that enum. A new room
 * starts at [BradaDorScreen.SelectRoomType]; a room that has a creation step starts at the step of
 * that section. Each step's next goes to the following step and reloads the room; back goes to
 * the step before and removes the current one.
 *
 * [showRulesScreen] is the current step's title and number (BradaDorDestinationListener);
 * [openRulesAction] opens the host rules, [openSourceScreenAction] and [openExtraDataAction] the
 * room's page and its management screen.
 */
@Composable
fun BradaDorNavHost(
    showRulesScreen: Pair<String, Int>,
    viewModel: NewBradaDorViewModel,
    rulesHandler: NavHostController,
    sharedViewModelFactoryHolder: BradaDorModule,
    roomState: NewBradaDorState,
    openRulesAction: () -> Unit,
    openSourceScreenAction: (Long) -> Unit,
    openExtraDataAction: (Long) -> Unit,
) {
    val steps = BradaDorSteps(rulesHandler, viewModel)
    NavHost(
        navController = rulesHandler,
        startDestination = startStep(roomState).route,
    ) {
        composable(BradaDorScreen.SelectRoomType.route) {
            val stepViewModel: RoomTypeViewModel =
                viewModel(factory = RoomPricingViewModelFactory(sharedViewModelFactoryHolder))
            SelectRoomTypeScreen(
                viewModel = stepViewModel,
                sharedState = roomState,
                navigateToNextStep = { roomId -> steps.next(BradaDorScreen.SelectRoomType, roomId) },
            )
        }
        composable(BradaDorScreen.BedroomAndLivingRoom.route) {
            val stepViewModel: BedroomLivingViewModel =
                viewModel(factory = BedroomLivingViewModelFactory(sharedViewModelFactoryHolder))
            BedroomAndLivingRoomScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                blockDoorsId = roomState.roomDetail.asOk()?.data?.roomId ?: 0,
                navigateBack = { steps.back(BradaDorScreen.BedroomAndLivingRoom) },
                navigateToNextStep = { steps.next(BradaDorScreen.BedroomAndLivingRoom, roomState.roomId) },
            )
        }
        composable(BradaDorScreen.BookingEvroLorScreen.route) {
            val stepViewModel: EvroLorViewModel =
                viewModel(factory = EvroLorViewModelFactory(sharedViewModelFactoryHolder))
            EvroLorScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(BradaDorScreen.BookingEvroLorScreen) },
                navigateToNextStep = { steps.next(BradaDorScreen.BookingEvroLorScreen, roomState.roomId) },
            )
        }
        composable(BradaDorScreen.SeldeDexScreen.route) {
            val stepViewModel: SeldeDexViewModel =
                viewModel(factory = SeldeDexStepViewModelFactory(sharedViewModelFactoryHolder))
            SeldeDexScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(BradaDorScreen.SeldeDexScreen) },
                navigateToNextStep = { steps.next(BradaDorScreen.SeldeDexScreen, roomState.roomId) },
                navigateToHostTermsOfServices = openRulesAction,
            )
        }
    }
}

/** The registration steps that the NavHost holds, in their order. */
internal val BRADA_DOR_STEPS: List<BradaDorScreen> = listOf(
    BradaDorScreen.SelectRoomType,
    BradaDorScreen.BedroomAndLivingRoom,
    BradaDorScreen.BookingEvroLorScreen,
    BradaDorScreen.SeldeDexScreen,
)

/**
 * The first step: the step of the room's creation step when the room has one and the NavHost
 * holds it, else the first step held.
 */
internal fun startStep(roomState: NewBradaDorState): BradaDorScreen {
    val creationStep = roomState.roomDetail.asOk()?.data?.creationStep
    return BRADA_DOR_STEPS.firstOrNull { it.section.name == creationStep } ?: BRADA_DOR_STEPS.first()
}

/** Moves between the steps of [BRADA_DOR_STEPS]. */
internal class BradaDorSteps(
    private val navController: NavHostController,
    private val coordinator: NewBradaDorViewModel,
) {
    /** Opens the step after [current] (after the last step held, none) and reloads room [roomId]. */
    fun next(current: BradaDorScreen, roomId: Long) {
        BRADA_DOR_STEPS.getOrNull(BRADA_DOR_STEPS.indexOf(current) + 1)?.let { navController.navigate(it.route) }
        coordinator.fetchRoomDetails(roomId)
    }

    /** Opens the step before [current], removing [current] from the back stack; the first step has none. */
    fun back(current: BradaDorScreen) {
        val previous = BRADA_DOR_STEPS.getOrNull(BRADA_DOR_STEPS.indexOf(current) - 1) ?: return
        navController.navigate(previous.route) {
            popUpTo(current.route) { inclusive = true }
        }
    }
}
