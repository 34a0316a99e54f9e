package evrolor

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.booking.ui.GuideButton
import app.common.result.Result2
import app.flowstate.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbar
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.bradador.NewBradaDorState
import app.bradador.BradaDorEvent
import app.bradador.StepNavigationBar
import app.ui2.BottomSheet
import app.ui2.CollapsedAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Registration step for cancellation rules. The view model drives saving and navigation through
 * its effect flow; the screen only renders state and forwards clicks.
 */
@Composable
fun EvroLorScreen(
    sharedState: NewBradaDorState,  viewModel: EvroLorViewModel,
    navigateBack: () -> Unit, navigateToNextStep :() -> Unit
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember { GenericSnackbarHostState() }
    // Guide sheet opened by the guide button. It is overlayed and skips half-expanded, so it goes
    // straight from collapsed to expanded.
    val listState = rememberBottomSheetState(
        initialValue = CollapsedAnchor(),
        skipHalfExpanded = true,
        overlayed = true
    )
    // Rules sheet opened by tapping the list header.
    val scrollBottomSheetState = rememberBottomSheetState(
        initialValue = CollapsedAnchor(),
        skipHalfExpanded = true
    )
    // Pass the room details collected in earlier steps to this step.
    LaunchedEffect(sharedState.roomDetail){
        // A null value sends no event. The effect runs again only when the key changes.
        sharedState.roomDetail.value?.let {
            viewModel.onEvent(EvroLorEvent.RoomDetailAttributes(it))
        }
     }
    // The constant key starts this collector once per composition and cancels it when the screen
    // leaves, so one-shot effects are handled in this one place.
    LaunchedEffect(true){
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is BradaDorEvent.NavigateToNextStep -> {
                    navigateToNextStep()
                }
                is BradaDorEvent.ShowError -> {
                    // An error with no message still shows a snackbar, with empty text.
                    snackbarHostState.showSnackbarShort(
                        Result2.Ok(effect.error?.getMessage(context) ?: "")
                    )
                }
                is BradaDorEvent.Success -> {
                    snackbarHostState.showSnackbarShort(
                        Result2.Error(effect.message)
                    )
                }
                else -> { }
            }
        }
    }

    // The snackbar host and both sheets come after the layout, so they draw over it.
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The list takes the space above the bottom bar, and the guide button sits at the end,
            // just above the bar.
            val (rulesList, guideButton, bottomBar) = createRefs()
            LazyColumn(
                modifier = Modifier.constrainAs(rulesList, SpreadChainConstraint(bottomBar)),
                content = RulesListContent(scope, scrollBottomSheetState, state, viewModel)
            )
            GuideButton(
                modifier = Modifier.constrainAs(guideButton, ReferenceAnchorConstraint(bottomBar)),
                onClick = ScrollLaunchAction(scope, listState)
            )
            StepNavigationBar(
                modifier = Modifier.constrainAs(bottomBar, BottomAnchorConstraint),
                onNextClick = NavigateBackAction(viewModel),
                onBackClick = InvokeCallbackAction(navigateBack)
            )
        }
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { snackbarHostState.dismiss() },
            snackbar = { message ->
                GenericSnackbar(message = message, hostState = snackbarHostState)
            }
        )
        // Collapsing suspends, so closing launches it in the screen scope.
        BottomSheet(sheetState = scrollBottomSheetState) {
            EvroLorSheet(
                state = state.value,
                onClose = { scope.launch { scrollBottomSheetState.collapse() } }
            )
        }
        BottomSheet(sheetState = listState) {
            CancellationGuideSheet(
                onClose = { scope.launch { listState.collapse() } }
            )
        }
    }
}
