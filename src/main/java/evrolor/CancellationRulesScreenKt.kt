/*
 * Composes the cancellation rules step: a rules list, a guide button and a bottom action bar, with
 * a snackbar host and two bottom sheets drawn over them. UI state comes from the view model's
 * uiState, and room details from the shared registration state are forwarded once they load.
 * One-off effects from effectFlow either call navigateToNextStep or show a snackbar. Tapping the
 * list header expands scrollBottomSheetState, and the guide button expands listState.
 */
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
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.buttons.ActionButton
import app.common.result.Result2
import app.flowstate.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent
import app.ui2.BottomActionBar
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState

@Composable
fun CancellationRulesScreen(
    sharedState: NewRoomRegistrationState,  viewModel: CancellationRulesViewModel,
    navigateBack: () -> Unit, navigateToNextStep :() -> Unit
) {
    // Passed on as a State, so RulesListContent reads state.value only when the list content is
    // built.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The Result2<String> type parameter marks each message as error or ok, and the unchecked cast
    // in the host content depends on it.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    // Guide sheet opened by the guide button. It skips half-expanded, so it goes straight from
    // collapsed to expanded.
    val listState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true
    )
    // Detail sheet expanded by tapping the list header row.
    val scrollBottomSheetState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        skipHalfExpanded = true
    )
    // Pass the room details collected in earlier steps to this step.
    LaunchedEffect(sharedState.roomDetail){
        // A room not loaded (yet) sends no event. The effect runs again only when the key changes.
        sharedState.roomDetail.getOrNull()?.let {
            viewModel.onEvent(CancellationRulesEvent.RoomDetailAttributes(it))
        }
     }
    // The key never changes, so this collector runs for as long as the screen stays composed.
    LaunchedEffect(true){
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is RoomRegistrationEvent.NavigateToNextStep -> {
                    navigateToNextStep()
                }
                is RoomRegistrationEvent.ShowError -> {
                    snackbarHostState.showSnackbarShort(Result2.Error(effect.error))
                }
                is RoomRegistrationEvent.Success -> {
                    // A Success with a null message still shows an Ok snackbar, with empty text.
                    snackbarHostState.showSnackbarShort(
                        Result2.Ok(effect.message?.asString(context) ?: "")
                    )
                }
                else -> { }
            }
        }
    }

    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The bar is pinned to the parent bottom, the list stretches from the top down to the
            // bar, and the button sits at the end just above the bar.
            val (rulesList, guideButton, bottomBar) = createRefs()
            LazyColumn(
                modifier = Modifier.constrainAs(rulesList, SpreadChainConstraint(bottomBar)),
                content = RulesListContent(scope, scrollBottomSheetState, state, viewModel)
            )
            ActionButton(
                modifier = Modifier.constrainAs(guideButton, ReferenceAnchorConstraint(bottomBar)),
                onClick = ScrollLaunchAction(scope, listState)
            )
            // The primary "next" click only sends SaveClicked. The actual move forward waits for a
            // NavigateToNextStep effect.
            BottomActionBar(
                modifier = Modifier.constrainAs(bottomBar, BottomAnchorConstraint),
                title = stringResource(R.string.next),
                subtitle = stringResource(R.string.previous),
                isLoading = state.value.isLoading,
                onPrimaryClick = NavigateBackAction(viewModel),
                onSecondaryClick = InvokeCallbackAction(navigateBack)
            )
        }
        // It is declared after the ConstraintLayout in the same box, so it draws on top at the
        // bottom center.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
            content = { message ->
                @Suppress("UNCHECKED_CAST")
                SnackbarStateContent(snackbarHostState)(message as SnackbarData<Result2<String>>)
            }
        )
        // Each sheet's close collapses it in the screen scope (collapsing suspends).
        BottomSheet(sheetState = scrollBottomSheetState) {
            with(CancellationRulesSheetContent(scope, scrollBottomSheetState, state)) { Content() }
        }
        BottomSheet(sheetState = listState) {
            with(CancellationRulesSheetFooter(scope, listState)) { Content() }
        }
    }
}
