package prirodor

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.CollapsedAnchor
import app.ui2.ExpandedAnchor
import app.ui2.TitledTopBar
import app.ui2.rememberBottomSheetState
import app.flowstate.collectAsStateWithLifecycle
import kotlinx.coroutines.delay

/**
 * Compose UI screen for booking preview functionality.
 * 
 * @param viewModel ViewModel managing the booking preview state.
 * @param onNavigateToBookingFlow Callback to navigate to the booking flow with the given id.
 * @param navigateToBookingsList Callback to navigate to the bookings list.
 * @param onBack Callback for back navigation.
 */
@Composable
fun PriroDorScreen(
    viewModel: PriroDorViewModel,
    onNavigateToBookingFlow: (Long) -> Unit,
    navigateToBookingsList: () -> Unit,
    onBack: () -> Unit
) {
    // Passed down as the State object rather than its value, so the inner screen reads the current
    // state itself.
    val state = viewModel.priroDorState.collectAsStateWithLifecycle()
    val snackbarState = remember { GenericSnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Created outside the Scaffold content so the event collector below can drive it. The other
    // two sheet states live inside the content.
    val calendarSheetState = rememberBottomSheetState(
        CollapsedAnchor(),
        false,
        setOf(CollapsedAnchor(), ExpandedAnchor(0)),
        true
    )
    
    // Started once for the lifetime of the screen
    LaunchedEffect(true) {
        // Events are handled one at a time in order. Any suspending call here holds back the
        // events that follow.
        viewModel.refreshes.collect { refresh ->
            when (refresh) {
                is PriroDorEvent.CalendarSheetState -> {
                    if (refresh.showCalendar) {
                        calendarSheetState.expand()
                    } else {
                        // Collapse waits 200 ms. A later show event is only handled after this
                        // collapse finishes.
                        delay(200)
                        calendarSheetState.collapse()
                    }
                }

                is PriroDorEvent.ShowGuestInfoError -> {
                    // Both error events are shown the same way, wrapped in Result2.Error.
                    snackbarState.showSnackbarShort(Result2.Error(refresh.error))
                }
                
                is PriroDorEvent.ShowCreateBookingError -> {
                    snackbarState.showSnackbarShort(Result2.Error(refresh.error))
                }
                
                is PriroDorEvent.NavigateToBookingFlow -> {
                    // Called from the effect, not from composition, so it runs once per event.
                    onNavigateToBookingFlow(refresh.bookingId)
                }
            }
        }
    }
    
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { 
            TitledTopBar(
                title = ComposableSingletons.titleText,
                navigationIcon = BackButtonLambda(onBack)
            ) 
        },
        content = { padding ->
            val sheetState = rememberBottomSheetState(
                CollapsedAnchor(),
                false,
                setOf(CollapsedAnchor(), ExpandedAnchor(0)),
                true
            )
            val secondSheetState = rememberBottomSheetState(
                CollapsedAnchor(),
                false,
                setOf(CollapsedAnchor(), ExpandedAnchor(0)),
                true
            )
            
            // The scaffold padding is not applied to the content
            BoxWithConstraints {
                // Resolves to the other overload by its parameters. The scope passed here is tied
                // to this composition.
                PriroDorScreen(
                    calendarSheetState = calendarSheetState,
                    sheetState = sheetState,
                    secondSheetState = secondSheetState,
                    snackbarState = snackbarState,
                    state = state,
                    scope = coroutineScope,
                    viewModel = viewModel,
                    navigateToBookingsList = navigateToBookingsList
                )
            }
        }
    )
}
