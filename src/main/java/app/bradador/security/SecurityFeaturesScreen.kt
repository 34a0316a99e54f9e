/*
 * Connects the shared room-registration state and the security-features view model to the UI. Two
 * effects forward allAttributes and roomDetail into the view model as actions whenever those
 * values change and hold data. A third collects the view model's one-off events for the screen's
 * lifetime and turns them into navigation or snackbars. The content, snackbar host and bottom
 * sheet are stacked in one BoxWithConstraints, and the content and the sheet share one sheet
 * state.
 */
package app.bradador.security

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

@Composable
fun SecurityFeaturesScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: SecurityFeaturesViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Collection is tied to the lifecycle, so updates pause while the screen is below STARTED, and
    // the State object itself is handed to the content to read.
    val attributesState = viewModel.state.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition, and the Result2 payload lets one host
    // show both errors and success text.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    //region Pass allAttributes to VM
    LaunchedEffect(sharedState.allAttributes) {
        // Re-runs whenever allAttributes changes; nothing reaches the view model while getOrNull() returns
        // null.
        sharedState.allAttributes.getOrNull()?.let { viewModel.onEvent(RoomDetailAction.SetAllAttributes(it)) }
    }
    //endregion

    //region Pass roomDetail to VM
    LaunchedEffect(sharedState.roomDetail) {
        // Runs again only when roomDetail changes by equality, and a null from getOrNull() sends
        // nothing.
        sharedState.roomDetail.getOrNull()?.let { viewModel.onEvent(RoomDetailAction.ProcessRoomDetailAttributes(it)) }
    }
    //endregion

    //region Events
    LaunchedEffect(key1 = true) {
        // Keyed on true, so collection starts once and lasts until the screen leaves composition,
        // and a null success message is shown as an empty string.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is RoomRegistrationEvent.NavigateToNextStep -> navigateToNextStep()
                is RoomRegistrationEvent.ShowError -> snackbarHostState.showSnackbarShort(Result2.Error(event.error))
                is RoomRegistrationEvent.Success -> snackbarHostState.showSnackbarShort(Result2.Ok(event.message?.asString(context) ?: ""))
            }
        }
    }
    //endregion

    //region Render
    val sheetState = rememberBottomSheetState(

        initialValue = SwipeableAnchor.CollapsedAnchor(),
        enableBackHandler = true
    )
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            SecurityFeaturesScreenContent(
                attributesState = attributesState,
                onBackClick = navigateBack,
                viewModel = viewModel,
                scope = coroutineScope,
                state = sheetState
            )
        }
        // Comes after the layout in the box, so it draws above the content, and the cast matches
        // the Result2<String> type given to this host state.
        GenericSnackbarHost(
            snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = remember { DismissSnackbarLambda(snackbarHostState) },
            content = {
                @Suppress("UNCHECKED_CAST")
                SnackbarContentLambda(snackbarHostState)(it as SnackbarData<Result2<String>>)
            }
        )
        // As the box's last child the sheet draws over both content and snackbar, and it uses the
        // same sheetState and coroutineScope passed to the content.
        BottomSheet(sheetState = sheetState, isSwipeEnabled = true) {
            Column { BottomSheetContentLambda(coroutineScope, sheetState)(this) }
        }
    }
    //endregion
}
