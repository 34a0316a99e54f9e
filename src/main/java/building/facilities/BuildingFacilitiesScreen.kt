/*
 * Hosts the building-facilities step of room registration. It forwards attribute data from the
 * shared registration state into the view model and listens to the view model's one-off events to
 * navigate or show snackbars. Its layout stacks the content, a bottom-aligned snackbar host and a
 * bottom sheet over one another. The view model owns the screen state, and children receive it as
 * a State so they read it only where it is used.
 */
package building.facilities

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
import androidx.compose.foundation.layout.Column
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.common.result.Result2
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent

@Composable
fun BuildingFacilitiesScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: BuildingFacilitiesViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Collected only while the lifecycle is at least started, and passed down as a State object
    // rather than a value.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val localContext = LocalContext.current
    // Remembered so queued snackbars survive recomposition; the Result2 payload lets success text
    // and errors share one host.
    val genericSnackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts collapsed and is passed a request for back handling.
    val bottomSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        enableBackHandler = true
    )

    // Keyed on the attribute result, so it runs again whenever a new result arrives; a result with
    // no value sends nothing.
    LaunchedEffect(sharedState.allAttributes) {
        sharedState.allAttributes.getOrNull()?.let {
            viewModel.onEvent(RoomAttributeAction.SetAllAttributes(it))
        }
    }

    // Same pattern for the room detail: it reruns on each new result, and a result with no value
    // is skipped.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.getOrNull()?.let {
            viewModel.onEvent(RoomAttributeAction.ProcessRoomDetailAttributes(it))
        }
    }

    // Keyed on a constant, so one collector starts when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is RoomRegistrationEvent.NavigateToNextStep -> navigateToNextStep()

                is RoomRegistrationEvent.Success -> {
                    // A Success without a message still shows a snackbar, with empty text.
                    val message = event.message?.asString(localContext).orEmpty()
                    genericSnackbarHostState.showSnackbarShort(
                        Result2.Ok(message)
                    )
                }

                is RoomRegistrationEvent.ShowError -> {
                    genericSnackbarHostState.showSnackbarShort(
                        Result2.Error(event.error)
                    )
                }

                else -> Unit
            }
        }
    }

    // Children are drawn in order, so the snackbar sits above the content and the bottom sheet
    // above both.
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            BuildingFacilitiesContent(
                uiState = uiState,
                viewModel = viewModel,
                navigateBack = navigateBack,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState
            )
        }

        // Dismisses whichever snackbar is current; when none is showing, the safe call does
        // nothing.
        GenericSnackbarHost(
            hostState = genericSnackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { genericSnackbarHostState.currentSnackbarData?.dismiss() },
            content = {
                @Suppress("UNCHECKED_CAST")
                SnackbarContent(hostState = genericSnackbarHostState)(it as SnackbarData<Result2<String>>)
            }
        )

        BottomSheet(sheetState = bottomSheetState, isSwipeEnabled = true) {
            Column { BuildingFacilitiesBottomSheet(
                scope = coroutineScope,
                viewModel = bottomSheetState
            )(this) }
        }
    }
}
