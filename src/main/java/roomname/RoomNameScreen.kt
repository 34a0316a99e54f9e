/*
 * Hosts the room-name step: it collects the view model's UI state, feeds shared registration data
 * into the view model, and turns one-off view model events into navigation or snackbars. The
 * layout stacks the constrained content, a top-centred snackbar host and a bottom sheet in one
 * box, with later children drawn above earlier ones. The snackbar host state and coroutine scope
 * are created here and passed down, so the content and the sheet share them.
 */
package roomname

import app.common.result.Result2
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.bradador.NewRoomRegistrationState

@Composable
fun RoomNameScreen(
    sharedState: NewRoomRegistrationState,
    roomName: String?,
    viewModel: RoomNameViewModel,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {


    val state = viewModel.uiState.collectAsState()

    val context = LocalContext.current
    val snackBarHostState = remember {
        GenericSnackbarHostState<Result2<String>>()
    }
    val scope = rememberCoroutineScope()

    val sheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true
    )

    // Reruns whenever roomDetail changes and forwards only a present value as SetRoomDetail.
    LaunchedEffect(key1 = sharedState.roomDetail) {
        sharedState.roomDetail.getOrNull()?.let {
            viewModel.onEvent(RoomDetailAction.SetRoomDetail(it))
        }

    }
    // The constant key starts this once per composition, and collection stops when the screen
    // leaves composition.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect(
            SharedStateEffectCollector(navigateToNextStep, snackBarHostState, context)
        )
    }

    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            RoomNameContent(
                roomName,
                scope,
                state,
                viewModel,
                navigateBack,
                sheetState,
                snackBarHostState
            )
        }

        GenericSnackbarHost(
            snackBarHostState,
            Modifier.align(Alignment.TopCenter),
            remember { { snackBarHostState.currentSnackbarData?.dismiss() } }
        ) {
            @Suppress("UNCHECKED_CAST")
            SnackbarHostContent(snackBarHostState)(it as SnackbarData<Result2<String>>)
        }

        BottomSheet(sheetState = sheetState) {
            Column {
                RoomNameBottomSheetContent(
                    scope,
                    sheetState
                )(this)
            }
        }
    }
}
