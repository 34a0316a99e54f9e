/*
 * Lays out the room-rules screen in a ConstraintLayout. A padded LazyColumn of rule items fills
 * the screen. A bottom action bar is pinned by ConstrainToParent, and a guide button is placed
 * against that bar by ConstrainBaseline. The list items come from RoomRulesLazyContent, which gets
 * the scope, snackbar host, state, title and view model. The view model drives both the list and
 * the bar's Next action, while the bar's spinner follows showLoading.
 */
package torvidex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.buttons.ActionButton
import app.common.result.Result2
import app.ui2.SwipeableState
import app.ui2.BottomActionBar
import kotlinx.coroutines.CoroutineScope
import app.roomlist.GenericSnackbarHostState

/**
 * uiState arrives as a State, so reading uiState.value here subscribes this composable; a new
 * RoomRulesState recomposes the bar's loading flag.
 */
@Composable
internal fun RoomRulesContent(
    uiState: State<RoomRulesState>,
    viewModel: RoomRulesViewModel,
    title: String,
    scope: CoroutineScope,
    navigateBack: () -> Unit,
    bottomSheetState: SwipeableState,
    snackbarHostState: GenericSnackbarHostState<Result2<String>>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The three references link the children: the list and the guide button both position
        // themselves relative to bottomBar.
        val (bottomBar, guideButton, messageListContainer) = createRefs()

        // Declared before the bar and button, so those two are drawn over the list where they
        // overlap.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(messageListContainer, SpreadConstraintBlock(bottomBar)),
            contentPadding = PaddingValues(
                top = 12.dp,
                bottom = 26.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            content = RoomRulesLazyContent(scope, snackbarHostState, uiState, title, viewModel)
        )

        // Next checks and saves the rules (Dismiss); Previous goes back.
        BottomActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomBar, ConstrainToParent),
            title = stringResource(R.string.next),
            subtitle = stringResource(R.string.previous),
            isLoading = uiState.value.showLoading,
            onPrimaryClick = DismissEventSender(viewModel),
            onSecondaryClick = ActionForwarder(navigateBack),
        )

        // Tapping the guide button only expands the sheet.
        ActionButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(guideButton, ConstrainBaseline(bottomBar)),
            onClick = LaunchRefreshAction(scope, bottomSheetState),
        )
    }
}
