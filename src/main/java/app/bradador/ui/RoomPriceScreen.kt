/*
 * Builds the room price step of room registration. It collects the view model's UI state, passes
 * the shared room detail into the view model once the detail is available, and reacts to one-off
 * effects by navigating or showing a snackbar. A ConstraintLayout holds the app bar and the screen
 * content, a snackbar host sits at the top center, and a bottom sheet is drawn over both. The
 * coroutine scope and the sheet state are created here, and the content and the sheet receive the
 * same instances.
 */
package app.bradador.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent.NavigateToNextStep
import app.bradador.RoomRegistrationEvent.ShowError
import app.bradador.RoomRegistrationEvent.Success
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState

@Composable
fun RoomPriceScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: RoomPriceViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Collection is lifecycle-aware, so it pauses while the screen is below STARTED. The State
    // object itself is handed to the content unread.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The host is remembered so queued snackbars survive recomposition. Its Result2<String> type
    // lets success and error messages share one host.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The sheet starts collapsed, and the half-expanded anchor is skipped.
    val sheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true,
        enableBackHandler = true
    )
    val keyboardController = LocalSoftwareKeyboardController.current

    // This effect is keyed on the roomDetail result, so it runs again whenever that object
    // changes. When getOrNull gives null, no event is sent.
    LaunchedEffect(sharedState.roomDetail) {
        val roomDetail = sharedState.roomDetail.getOrNull()
        if (roomDetail != null) {
            viewModel.onEvent(RoomPriceAction.ProcessRoomDetailAttributes(roomDetail))
        }
    }
    // This effect is keyed on a constant, so it starts collecting once when the screen enters
    // composition and is not restarted on recomposition. A Success with a null message shows an
    // empty text, and any other event is ignored.
    LaunchedEffect(true) {
        viewModel.effects.collect { event ->
            when (event) {
                is NavigateToNextStep -> navigateToNextStep()
                is Success -> snackbarHostState.showSnackbarShort(
                    Result2.Ok(event.message?.asString(context) ?: "")
                )
                is ShowError -> snackbarHostState.showSnackbarShort(Result2.Error(event.error))
                else -> {}
            }
        }
    }

    BoxWithConstraints {
        ConstraintLayout(
            Modifier.fillMaxSize()
        ) {
            val (container, snackbar) = createRefs()

            AppBar(
                titleContent = RoomPriceComposables.topBarContent,
                onNavigationClick = navigateBack,
                modifier = Modifier.constrainAs(container) {
                    // This pins the app bar 2dp below the parent's top and 5dp from its end edge.
                    top.linkTo(parent.top, 2.dp)
                    end.linkTo(parent.end, 5.dp)
                }
            )
            // The content object is built with this ConstraintLayoutScope and invoked immediately,
            // so it lays out in the same constraint set as the app bar.
            RoomPriceScreenContent(this, uiState, viewModel, navigateBack, scope, sheetState)()
        }

        // The handler is remembered so the same dismiss handler is kept across recompositions.
        val dismissSnackbar = remember { DismissDialogOne(snackbarHostState) }
        GenericSnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.TopCenter),
            dismissSnackbar
        ) { SnackbarContentLambda(snackbarHostState)(it) }

        // The sheet is declared last in the box, so it draws above both the layout and the
        // snackbar.
        BottomSheet(sheetState) { Column { RoomPriceBottomSheet(scope, sheetState)(this) } }
    }
}
