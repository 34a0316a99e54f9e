/*
 * Hosts the room-rules step of registration: it collects the view model's state, hands it the
 * loaded room detail, and turns its one-shot events into navigation or snackbars. RoomRulesContent
 * draws the form, and the snackbar host and bottom sheet are layered over it inside one box. The
 * coroutine scope, snackbar host state and sheet state are created here and passed down, so the
 * content's buttons act on the same snackbar and sheet this screen draws.
 */
package torvidex

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent
import app.common.result.Result2

@Composable
fun RoomRulesScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: RoomRulesViewModel,
    title: String,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED. The content reads this State, so it
    // recomposes on each new RoomRulesState.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Captured here because the event collector below runs outside composition and needs it to
    // turn a Success message into text.
    val context = LocalContext.current
    // Kept in remember so snackbars already queued survive recomposition.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }

    val initialValue = SwipeableAnchor.CollapsedAnchor()
    // The sheet starts collapsed. The guide button in the content expands it, and the sheet's
    // close control collapses it.
    val bottomSheetState = rememberBottomSheetState(
        initialValue,
        true
    )

    // Restarts when the roomDetail reference changes. A null value sends nothing to the view
    // model.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.getOrNull()?.let { viewModel.onEvent(RoomRulesAction.ProcessRoomDetailAttributes(it)) }
    }

    // A constant key starts one collector that lives until this screen leaves composition. Events
    // not listed below are ignored.
    LaunchedEffect(true) {
        // This collector is what lets the view model's rendezvous send finish, since send waits
        // until an event is taken. A Success with no message shows an Ok snackbar with an empty
        // string.
        viewModel.events.collect { event ->
            when (event) {
                is RoomRegistrationEvent.NavigateToNextStep -> navigateToNextStep()
                is RoomRegistrationEvent.ShowError -> snackbarHostState.showSnackbarShort(
                    Result2.Error(event.error)
                )
                is RoomRegistrationEvent.Success -> snackbarHostState.showSnackbarShort(
                    Result2.Ok(event.message?.asString(context) ?: "")
                )
                else -> Unit
            }
        }
    }

    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            RoomRulesContent(
                uiState = uiState,
                viewModel = viewModel,
                title = title,
                scope = scope,
                navigateBack = navigateBack,
                bottomSheetState = bottomSheetState,
                snackbarHostState = snackbarHostState
            )
        }

        // Children of the box draw in order, so the snackbar sits above the content and the bottom
        // sheet above both.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = DismissSnackbarFirst(snackbarHostState),
            content = {
                @Suppress("UNCHECKED_CAST")
                SnackbarHostContent(it as SnackbarData<Result2<String>>, snackbarHostState)
            }
        )

        BottomSheet(
            sheetState = bottomSheetState,
            content = {
                RoomRulesBottomSheetContent(
                    coroutineScope = scope,
                    sheetState = bottomSheetState
                )
            }
        )
    }
}
