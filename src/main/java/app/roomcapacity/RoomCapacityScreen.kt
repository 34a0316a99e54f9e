/*
 * Builds the room capacity step of a room registration flow: the content in a constraint layout, a
 * snackbar host at the bottom, and a bottom sheet, all sharing one coroutine scope and one sheet
 * state. View model state is collected with lifecycle awareness and passed down as a State object.
 * When the shared registration state's room detail holds a value, it is forwarded to the view
 * model as a ProcessRoomDetailAttributes event. One-off events from the view model's event flow
 * trigger navigation to the next step or short snackbars that carry an error or success result.
 */
package app.roomcapacity

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.common.result.Result2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.rememberCoroutineScope

@Composable
internal fun RoomCapacityScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: RoomCapacityViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit,
) {

    val state = viewModel.state.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition; it holds Result2<String> payloads,
    // which matches the cast in the snackbar content lambda below.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts collapsed with the half-expanded stop skipped; the same instance goes to both the
    // screen content and the sheet body.
    val bottomSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true,
    )

    // Keyed on the room detail result, so it runs again whenever that value changes; a result with
    // no value sends no event.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.getOrNull()?.let {
            viewModel.onEvent(RoomCapacityEvent.ProcessRoomDetailAttributes(it))
        }
    }

    // Keyed on a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves; events are handled one at a time, in order.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect(
            object: FlowCollector<RoomRegistrationEvent> {

                override suspend fun emit(value: RoomRegistrationEvent) {
                    when(value) {
                        is RoomRegistrationEvent.NavigateToNextStep -> {
                            navigateToNextStep()
                        }
                        is RoomRegistrationEvent.ShowError -> {
                            snackbarHostState.showSnackbarShort(
                                Result2.Error(value.error)
                            )
                        }
                        is RoomRegistrationEvent.Success -> {
                            // A success with a null message still shows a snackbar, with an empty
                            // string as its text.
                            snackbarHostState.showSnackbarShort(
                                Result2.Ok(value.message?.asString(context) ?: "")
                            )
                        }

                    }
                }
            }
        )
    }

    BoxWithConstraints {

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            RoomCapacityScreenContent(
                state = state,
                viewModel = viewModel,
                onBack = navigateBack,
                scope = coroutineScope,
                sheetState = bottomSheetState
            )
        }
        // Placed after the layout in the box so it draws above the content, aligned to the bottom
        // center; dismissing it clears only the current snackbar.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
            content = {
                @Suppress("UNCHECKED_CAST")
                RoomCapacitySnackbarHost(snackbarHostState, it as SnackbarData<Result2<String>>)
            }
        )
        // Declared last, so it draws over both the content and the snackbar.
        BottomSheet(
            sheetState = bottomSheetState,
            content = {
                RoomCapacityBottomSheet(
                    scope = coroutineScope,
                    state = bottomSheetState
                )
            }
        )
    }
}
