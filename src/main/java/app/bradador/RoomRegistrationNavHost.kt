/*
 * Builds the room registration wizard as a Compose NavHost. Each step route gets its own view
 * model, made by a factory or an initializer lambda from the shared registration module, and a
 * screen that reads the shared room state. All moves between steps go through
 * RoomRegistrationSteps, which walks the fixed BRADA_DOR_STEPS order forward and backward; each
 * forward move also asks the coordinator to reload the room. startStep picks the start destination
 * once, from the room's creation step, and remembered state keeps it. BRADA_DOR_STEPS must list
 * the routes registered below in the same order, because next and back find neighbours only by
 * position in that list.
 */
package app.bradador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.citypicker.di2.RoomRegistrationModule
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder
import location.information.LocationInformationScreen
import location.information.LocationInformationViewModel
import evrolor.CancellationRulesScreen
import evrolor.CancellationRulesViewModel
import app.peldadex.BedroomAndLivingRoomScreen
import app.peldadex.BedroomLivingViewModel
import app.roomtype.select.RoomTypeViewModel
import app.roomtype.select.SelectRoomTypeScreen
import app.seldedex.RoomDocumentsScreen
import room.media2.RoomMediaScreen
import room.media2.RoomMediaViewModel
import app.seldedex.RoomDocumentsViewModel
import app.roomcapacity.RoomCapacityScreen
import app.roomcapacity.RoomCapacityViewModel
import app.bradador.security.SecurityFeaturesScreen
import building.facilities.BuildingFacilitiesScreen
import building.facilities.BuildingFacilitiesViewModel
import app.bradador.security.SecurityFeaturesViewModel
import app.ui5.AttributeEditorViewModel
import app.ui5.BuildingInfoScreen
import app.bradador.ui.RoomPriceScreen
import app.bradador.ui.RoomPriceViewModel
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel
import roomname.RoomNameScreen
import roomname.RoomNameViewModel
import pelnolia.PoolAndParkingScreen
import pelnolia.PoolAndParkingViewModel
import renmevex.HouseholdFacilitiesScreen
import renmevex.HouseholdFacilitiesViewModel
import pelvemex.GeoInformationScreen
import pelvemex.GeoInformationViewModel
import androidx.compose.ui.res.stringResource
import torvidex.RoomRulesScreen
import torvidex.RoomRulesViewModel

/**
 * The registration steps, one route a [RoomRegistrationScreen], in the order of that enum. A new room
 * starts at [RoomRegistrationScreen.SelectRoomType]; a room that has a creation step starts at the step of
 * that section. Each step's next goes to the following step and reloads the room; back goes to
 * the step before and removes the current one.
 *
 * [showRulesScreen] is the current step's title and number (RoomRegistrationDestinationListener);
 * [openRulesAction] opens the host rules, [openSourceScreenAction] and [openExtraDataAction] the
 * room's page and its management screen.
 */
@Composable
fun RoomRegistrationNavHost(
    showRulesScreen: Pair<String, Int>,
    viewModel: NewRoomRegistrationViewModel,
    rulesHandler: NavHostController,
    sharedViewModelFactoryHolder: RoomRegistrationModule,
    roomState: NewRoomRegistrationState,
    openRulesAction: () -> Unit,
    openSourceScreenAction: (Long) -> Unit,
    openExtraDataAction: (Long) -> Unit,
) {
    // A new RoomRegistrationSteps is made on every recomposition. It keeps only the controller and
    // the coordinator, so nothing carries over between instances.
    val steps = RoomRegistrationSteps(rulesHandler, viewModel)
    // The start step is read from the first loaded room only: each step's next reloads the room, and a
    // new start destination would reset the back stack to it.
    val start = remember { mutableStateOf<RoomRegistrationScreen?>(null) }
    // While roomDetail is Loading, start stays null and is set on the first composition where it
    // is not. An initial Empty result also counts as not Loading, so a room whose detail has not
    // started loading is fixed at the first step, SelectRoomType.
    if (start.value == null && roomState.roomDetail !is Result2.Loading) start.value = startStep(roomState)
    // When start is still null, the fallback runs startStep again on the current, still loading
    // state at each recomposition.
    NavHost(
        navController = rulesHandler,
        startDestination = (start.value ?: startStep(roomState)).route,
    ) {
        // This is the first step and has no navigateBack, which matches back(), where the first
        // step has no step before it. Its next uses the roomId that the screen's callback passes,
        // not roomState.roomId.
        composable(RoomRegistrationScreen.SelectRoomType.route) {
            // Inside a composable destination, viewModel() scopes to that back stack entry. The
            // view model lives as long as the entry, and a new one is made after back() pops it.
            val stepViewModel: RoomTypeViewModel =
                viewModel(factory = RoomPricingViewModelFactory(sharedViewModelFactoryHolder))
            SelectRoomTypeScreen(
                viewModel = stepViewModel,
                sharedState = roomState,
                navigateToNextStep = { roomId -> steps.next(RoomRegistrationScreen.SelectRoomType, roomId) },
            )
        }
        composable(RoomRegistrationScreen.LocationInformation.route) {
            // The initializer lambda runs only when this entry has no LocationInformationViewModel
            // yet. Each of the four holders gets its own buildRemoteService() result.
            val stepViewModel: LocationInformationViewModel = viewModel {
                LocationInformationViewModel(
                    RepositoryHolder(sharedViewModelFactoryHolder.buildRemoteService()),
                    RepositoryHolder(sharedViewModelFactoryHolder.buildRemoteService()),
                    RepositoryHolder(sharedViewModelFactoryHolder.buildRemoteService()),
                    RepositoryHolder(sharedViewModelFactoryHolder.buildRemoteService()),
                )
            }
            // cityId receives roomState.roomId and searchText is null. Like the first step, next
            // takes the id from the screen's callback.
            LocationInformationScreen(
                cityId = roomState.roomId,
                sharedState = roomState,
                viewModel = stepViewModel,
                searchText = null,
                navigateToNextStep = { roomId -> steps.next(RoomRegistrationScreen.LocationInformation, roomId) },
                navigateBack = { steps.back(RoomRegistrationScreen.LocationInformation) },
            )
        }
        composable(RoomRegistrationScreen.PelveMex.route) {
            val stepViewModel: GeoInformationViewModel =
                viewModel(factory = RoomCapacityViewModelFactory(sharedViewModelFactoryHolder))
            // The title is resolved from PelveMex.titleResId at composition, so it follows the
            // current locale's resources.
            GeoInformationScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                title = stringResource(RoomRegistrationScreen.PelveMex.titleResId),
                navigateToNextStep = { roomId -> steps.next(RoomRegistrationScreen.PelveMex, roomId) },
                navigateBack = { steps.back(RoomRegistrationScreen.PelveMex) },
            )
        }
        composable(RoomRegistrationScreen.BuildingInfo.route) {
            val stepViewModel: AttributeEditorViewModel =
                viewModel { AttributeEditorViewModel(sharedViewModelFactoryHolder.buildUseCase()) }
            // From this step on, next passes roomState.roomId as read by the lambda, which is the
            // roomState of the composition that built it, not an id reported by the screen.
            BuildingInfoScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.BuildingInfo) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.BuildingInfo, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.BedroomAndLivingRoom.route) {
            val stepViewModel: BedroomLivingViewModel =
                viewModel(factory = BedroomLivingViewModelFactory(sharedViewModelFactoryHolder))
            // blockDoorsId receives the same roomState.roomId that next later uses for the reload.
            BedroomAndLivingRoomScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                blockDoorsId = roomState.roomId,
                navigateBack = { steps.back(RoomRegistrationScreen.BedroomAndLivingRoom) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.BedroomAndLivingRoom, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.PoolAndParking.route) {
            val stepViewModel: PoolAndParkingViewModel =
                viewModel(factory = RoomRegistrationViewModelFactory(sharedViewModelFactoryHolder))
            // This PoolAndParkingScreen call takes sharedState and both step callbacks, and it
            // builds its view model through RoomRegistrationViewModelFactory on the shared module.
            PoolAndParkingScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.PoolAndParking) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.PoolAndParking, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.BuildingFacilities.route) {
            val stepViewModel: BuildingFacilitiesViewModel =
                viewModel { BuildingFacilitiesViewModel(sharedViewModelFactoryHolder.buildUseCase()) }
            // next and back give BuildingFacilities as current. Its position in BRADA_DOR_STEPS,
            // index 6, picks PoolAndParking for back and RenmeVexScreen for next.
            BuildingFacilitiesScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.BuildingFacilities) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.BuildingFacilities, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.RenmeVexScreen.route) {
            val stepViewModel: HouseholdFacilitiesViewModel =
                viewModel(factory = RoomScreenViewModelFactory(sharedViewModelFactoryHolder))
            // RenmeVexScreen sits at index 7, so back targets BuildingFacilities and next targets
            // SecurityFeaturesScreen.
            HouseholdFacilitiesScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.RenmeVexScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.RenmeVexScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.SecurityFeaturesScreen.route) {
            val stepViewModel: SecurityFeaturesViewModel =
                viewModel { SecurityFeaturesViewModel(sharedViewModelFactoryHolder.buildUseCase()) }
            // SecurityFeaturesViewModel is built by an initializer lambda on buildUseCase(), like
            // BuildingInfo, BuildingFacilities and TorviDexScreen.
            SecurityFeaturesScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.SecurityFeaturesScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.SecurityFeaturesScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.RoomNameScreen.route) {
            val stepViewModel: RoomNameViewModel =
                viewModel(factory = GeoViewModelFactory(sharedViewModelFactoryHolder))
            // roomName is passed as null, and the screen gets the room only through sharedState.
            RoomNameScreen(
                sharedState = roomState,
                roomName = null,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.RoomNameScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.RoomNameScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.RoomCapacityScreen.route) {
            val stepViewModel: RoomCapacityViewModel =
                viewModel(factory = BuildingInfoViewModelFactory(sharedViewModelFactoryHolder))
            // RoomCapacityScreen gets its view model from BuildingInfoViewModelFactory; the
            // factory's type argument decides what viewModel() must cast to RoomCapacityViewModel.
            RoomCapacityScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.RoomCapacityScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.RoomCapacityScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.TorviDexScreen.route) {
            val stepViewModel: RoomRulesViewModel =
                viewModel { RoomRulesViewModel(sharedViewModelFactoryHolder.buildUseCase()) }
            RoomRulesScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                title = "",
                navigateBack = { steps.back(RoomRegistrationScreen.TorviDexScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.TorviDexScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.BookingEvroLorScreen.route) {
            val stepViewModel: CancellationRulesViewModel =
                viewModel(factory = CancellationRulesViewModelFactory(sharedViewModelFactoryHolder))
            // BookingEvroLorScreen at index 12 goes back to TorviDexScreen and forward to
            // RoomPriceScreen.
            CancellationRulesScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.BookingEvroLorScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.BookingEvroLorScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.RoomPriceScreen.route) {
            val stepViewModel: RoomPriceViewModel =
                viewModel(factory = BookingCancellationViewModelFactory(sharedViewModelFactoryHolder))
            // RoomPriceScreen at index 13 goes back to BookingEvroLorScreen and forward to
            // RoomMediaScreen.
            RoomPriceScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.RoomPriceScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.RoomPriceScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.RoomMediaScreen.route) {
            // The view model comes from RoomMediaStepViewModelFactory, which builds a
            // RoomMediaViewModel on separate remote services from the shared module.
            val stepViewModel: RoomMediaViewModel =
                viewModel(factory = RoomMediaStepViewModelFactory(sharedViewModelFactoryHolder))
            // The screen shows a non-empty roomId as an error in place of the picker: none is given.
            RoomMediaScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                roomId = null,
                navigateBack = { steps.back(RoomRegistrationScreen.RoomMediaScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.RoomMediaScreen, roomState.roomId) },
            )
        }
        composable(RoomRegistrationScreen.SeldeDexScreen.route) {
            val stepViewModel: RoomDocumentsViewModel =
                viewModel(factory = RoomDocumentsStepViewModelFactory(sharedViewModelFactoryHolder))
            // This is the last step held. Its next navigates nowhere, since no step follows, but
            // it still reloads the room. navigateToHostTermsOfServices passes openRulesAction
            // through unchanged.
            RoomDocumentsScreen(
                sharedState = roomState,
                viewModel = stepViewModel,
                navigateBack = { steps.back(RoomRegistrationScreen.SeldeDexScreen) },
                navigateToNextStep = { steps.next(RoomRegistrationScreen.SeldeDexScreen, roomState.roomId) },
                navigateToHostTermsOfServices = openRulesAction,
            )
        }
    }
}

/** The registration steps that the NavHost holds, in their order. */
internal val BRADA_DOR_STEPS: List<RoomRegistrationScreen> = listOf(
    RoomRegistrationScreen.SelectRoomType,
    RoomRegistrationScreen.LocationInformation,
    RoomRegistrationScreen.PelveMex,
    RoomRegistrationScreen.BuildingInfo,
    RoomRegistrationScreen.BedroomAndLivingRoom,
    RoomRegistrationScreen.PoolAndParking,
    RoomRegistrationScreen.BuildingFacilities,
    RoomRegistrationScreen.RenmeVexScreen,
    RoomRegistrationScreen.SecurityFeaturesScreen,
    RoomRegistrationScreen.RoomNameScreen,
    RoomRegistrationScreen.RoomCapacityScreen,
    RoomRegistrationScreen.TorviDexScreen,
    RoomRegistrationScreen.BookingEvroLorScreen,
    RoomRegistrationScreen.RoomPriceScreen,
    RoomRegistrationScreen.RoomMediaScreen,
    RoomRegistrationScreen.SeldeDexScreen,
)

/**
 * The first step: the step of the room's creation step when the room has one and the NavHost
 * holds it, else the first step held.
 */
internal fun startStep(roomState: NewRoomRegistrationState): RoomRegistrationScreen {
    // creationStep is read only from an Ok room detail. While the result is Empty, Loading or
    // failed, the chain gives null and the first step is used.
    val creationStep = roomState.roomDetail.asOk()?.data?.creationStep
    // This matches on section.name equal to creationStep, and the earliest step in list order wins
    // when several share a section. For example, a creationStep equal to PoolAndParking's section
    // name starts the wizard there, while a null or unknown value starts it at SelectRoomType.
    return BRADA_DOR_STEPS.firstOrNull { it.section.name == creationStep } ?: BRADA_DOR_STEPS.first()
}

/** Moves between the steps of [BRADA_DOR_STEPS]. */
internal class RoomRegistrationSteps(
    private val navController: NavHostController,
    private val coordinator: NewRoomRegistrationViewModel,
) {
    /** Opens the step after [current] (after the last step held, none) and reloads room [roomId]. */
    fun next(current: RoomRegistrationScreen, roomId: Long) {
        // indexOf gives -1 for a screen that is not listed, so +1 is 0 and next opens
        // SelectRoomType. For SeldeDexScreen, the index is 15 and +1 is 16, which is past the 16
        // entries, so getOrNull returns null and nothing is navigated.
        BRADA_DOR_STEPS.getOrNull(BRADA_DOR_STEPS.indexOf(current) + 1)?.let { navController.navigate(it.route) }
        // The reload runs whether or not a navigation happened, so the last step still refreshes
        // the room.
        coordinator.fetchRoomDetails(roomId)
    }

    /** Opens the step before [current], removing [current] from the back stack; the first step has none. */
    fun back(current: RoomRegistrationScreen) {
        // The first step gives index -1 and returns here. An unlisted screen gives -2 and also
        // returns, so back does nothing in both cases.
        val previous = BRADA_DOR_STEPS.getOrNull(BRADA_DOR_STEPS.indexOf(current) - 1) ?: return
        // When previous is already on the stack, popBackStack removes every entry above it,
        // current included, and returns true. It returns false when previous was never pushed, for
        // example when the wizard started at a later step.
        if (navController.popBackStack(previous.route, inclusive = false)) return
        // This is the fallback for a stack that lacks previous. previous is pushed, and current is
        // popped inclusively, so back again from previous repeats the same check one step earlier.
        // For example, after a start at PoolAndParking, back leaves BedroomAndLivingRoom in its
        // place.
        navController.navigate(previous.route) {
            popUpTo(current.route) { inclusive = true }
        }
    }
}
