/*
 * Renders the household facilities step of room registration: a list of facility checkboxes, an
 * info button that expands a bottom sheet, a bottom bar with back and refresh buttons, and a
 * snackbar host. Data from the shared registration state reaches the view model through effects
 * keyed on its attributes and room detail. The view model's one-off events come back as snackbars
 * or as navigation to the next step. Constraints and click handlers are the small function classes
 * of this package, mostly wrapped in remember so the same instances are reused across
 * recompositions.
 */
package renmevex

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import renmevex.RoomDetailAction.ProcessRoomDetailAttributes
import renmevex.RoomDetailAction.SetAllAttributes

@Composable
fun HouseholdFacilitiesScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: HouseholdFacilitiesViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Collected with lifecycle awareness, so updates are not gathered while the screen is below
    // the started state; the State object itself is handed to the list builder, which reads its
    // value.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Remembered so the same host, and the snackbar it shows, survives recomposition; both dismiss
    // handlers act on this instance.
    val snackbarState = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts collapsed; the info button and the sheet content both work on this one state.
    val sheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true
    )
    // Re-runs whenever the attribute result changes; a result whose getOrNull gives null sends no
    // event.
    LaunchedEffect(sharedState.allAttributes) {
        sharedState.allAttributes.getOrNull()?.let {
            viewModel.onEvent(SetAllAttributes(it))
        }
    }

    // Same pattern for the room detail: each new detail that has a value is handed to the view
    // model to process its attributes.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.getOrNull()?.let {
            viewModel.onEvent(ProcessRoomDetailAttributes(it))
        }
    }

    // Keyed on a constant, so collection starts once when the screen enters composition and stops
    // when it leaves; recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is RoomRegistrationEvent.ShowError -> {
                    // Errors are wrapped in Result2.Error so one snackbar type can carry both
                    // failure and success outcomes.
                    snackbarState.showSnackbarShort(Result2.Error(event.error))
                }

                is RoomRegistrationEvent.Success -> {
                    // A success without a message still shows a snackbar, with empty text.
                    snackbarState.showSnackbarShort(
                        Result2.Ok(
                            event.message?.asString(context) ?: ""
                        )
                    )
                }

                is RoomRegistrationEvent.NavigateToNextStep -> navigateToNextStep()
                else -> {}
            }
        }
    }
    // The snackbar host and the bottom sheet come after the ConstraintLayout in this box, so they
    // are drawn over the list and the bar.
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (listRef, sheetButtonRef, bottomBarRef) = createRefs()
            // Keyed on bottomBarRef, so a new constraint object is built only when that reference
            // changes; the list spans from the parent top to the bottom bar.
            val constraintSpreadRef = remember(bottomBarRef) {
                ConstrainAsSpreadRef(bottomBarRef)
            }
            // Puts the info button at the end edge, just above the bottom bar.
            val constraintOffsetRef = remember(bottomBarRef) {
                ConstrainAsOffsetRef(bottomBarRef)
            }
            // A new list builder is created on each recomposition and reads state.value when the
            // list content is built.
            LazyColumn(
                modifier = Modifier.constrainAs(listRef, constraintSpreadRef),
                content = BuildFacilitiesLazyList(state, viewModel)
            )
            IconButton(
                onClick = remember { LaunchNextStepOnClick(scope, sheetState) },
                modifier = Modifier.constrainAs(sheetButtonRef, constraintOffsetRef)
            ) { Icon(Icons.Default.Info, contentDescription = null) }
            // Pinned to the parent bottom; its top edge is the anchor that both the list and the
            // info button are constrained against.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomBarRef, ConstrainToBottomRef)
            ) {
                IconButton(onClick = remember { InvokeCallbackOnClick(navigateBack) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // The refresh button sends Reset to the view model.
                IconButton(onClick = remember { EmitFirstEventOnClick(viewModel) }) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
        // onDismiss and the content's own dismiss both close the current snackbar; the cast
        // restores the Result2<String> type the host was created with.
        GenericSnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = remember { DismissRequestDialog(snackbarState) },
            content = {
                @Suppress("UNCHECKED_CAST")
                SnackbarContent(it as SnackbarData<Result2<String>>, onDismiss = remember { DismissConfirmDialog(snackbarState) })
            }
        )
        // The sheet content receives the same coroutine scope and sheet state as the info button.
        BottomSheet(
            sheetState = sheetState,
            content = {
                Column { BottomSheetContent(scope, sheetState) }
            }
        )
    }
}
