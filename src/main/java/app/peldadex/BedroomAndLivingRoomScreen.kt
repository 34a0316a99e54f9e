/*
 * Shows a centered loading indicator while sharedState.roomDetail loads, the step's content with
 * guide, bedroom and living-room bottom sheets once it holds data, and an error snackbar on
 * failure. View-model state is collected as state and passed to the content and sheets, while a
 * one-time effect sends view-model events to the snackbar or the navigation callbacks. A
 * remembered selected id is shared by the content and both area sheets and is cleared when both
 * are hidden.
 */
package app.peldadex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.common.result.Result2
import app.flowstate.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.bradador.NewRoomRegistrationState
import app.ui2.BottomSheet
import androidx.compose.material.CircularProgressIndicator as LoadingIndicator
import app.roomlist.SnackbarData
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun BedroomAndLivingRoomScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: BedroomLivingViewModel,
    blockDoorsId: Long,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // Null means no area is selected; the value survives recomposition.
    val selectedId = remember { mutableStateOf<Long?>(null) }
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition; both view-model failures and
    // roomDetail errors are sent here as Result2.Error.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val scope = rememberCoroutineScope()

    // The constant key runs this once when the screen enters composition; it keeps collecting
    // events until the screen leaves and the effect is cancelled.
    LaunchedEffect(true) {
        NavigationEffect(viewModel, blockDoorsId, snackbarHostState, navigateBack, navigateToNextStep)
    }
    when (val items = sharedState.roomDetail) {
        is Result2.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is Result2.Ok -> {
            if (items.data != null) {
                // Scope shared by the content and all three sheets for launching their coroutines.
                val sheetScope = rememberCoroutineScope()
                // All three sheets start collapsed, and each has its own state object.
                val guideSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
                val bedroomSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
                val livingRoomSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)

                // The key is a list of the two visibility flags, so the effect restarts whenever
                // either flag flips; e.g. hiding the bedroom sheet while the living-room sheet is
                // already hidden clears the selection.
                LaunchedEffect(listOf(bedroomSheetState.isVisible(), livingRoomSheetState.isVisible())) {
                    ResetFieldErrorsEffect(bedroomSheetState, livingRoomSheetState, selectedId)
                }
                BoxWithConstraints {
                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        BedroomAndLivingRoomContent(
                            uiState = uiState,
                            viewModel = viewModel,
                            scope = sheetScope,
                            bedroomSheetState = bedroomSheetState,
                            livingRoomSheetState = livingRoomSheetState,
                            navigateBack = navigateBack,
                            guideSheetState = guideSheetState,
                            selectedId = selectedId
                        )
                    }
                    // The dismiss callback closes the snackbar currently shown, and does nothing
                    // if none is shown.
                    GenericSnackbarHost(
                        snackbarHostState,
                        Modifier.align(Alignment.TopCenter),
                        { snackbarHostState.currentSnackbarData?.dismiss() }
                    ) { result ->
                        @Suppress("UNCHECKED_CAST")
                        SnackbarHostContent(snackbarHostState)(result as SnackbarData<Result2<String>>)
                    }
                    // The sheets are declared after the layout so they are drawn above the
                    // content.
                    BottomSheet(guideSheetState) {
                        Column { with(BottomSheetContent(sheetScope, guideSheetState)) { invoke() } }
                    }
                    BottomSheet(bedroomSheetState) {
                        // Both area sheets read the same selection; each saves an area of its own type.
                        Column {
                            BedroomBottomSheetContent(bedroomSheetState, viewModel, sheetScope, selectedId, uiState)
                        }
                    }
                    BottomSheet(livingRoomSheetState) {
                        Column {
                            with(AreaSelectionSheet(livingRoomSheetState, viewModel, sheetScope, selectedId, uiState)) { invoke() }
                        }
                    }
                }
            }
        }

        is Result2.Error -> {
            // Keyed on the error result, so its snackbar shows once per distinct error rather than
            // on every recomposition.
            LaunchedEffect(items) {
                snackbarHostState.showSnackbarShort(Result2.Error(items.error))
            }
        }

        else -> {}
    }
}
