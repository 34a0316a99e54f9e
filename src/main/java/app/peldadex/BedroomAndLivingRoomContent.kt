package app.peldadex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.buttons.ActionButton
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * The main content of the Bedroom and Living Room configuration screen.
 *
 * Inside the screen's constraint layout it places a **LazyColumn** built by
 * `BedroomScreenContent`, the bottom action bar and an action button that opens the guide.
 * It has no restart scope of its own: a change of the state it reads recomposes the layout's
 * content, which resets the refs before they are created again here.
 */
@Composable
@NonRestartableComposable
fun ConstraintLayoutScope.BedroomAndLivingRoomContent(
    uiState: MutableState<BedroomAndLivingRoomState>,
    viewModel: BedroomLivingViewModel,
    scope: CoroutineScope,
    bedroomSheetState: SwipeableState,
    livingRoomSheetState: SwipeableState,
    navigateBack: () -> Unit,
    guideSheetState: SwipeableState,
    selectedId: MutableState<Long?>
) {
    // Refs are destructured in creation order: list, bottomBar, button.
    val (list, bottomBar, button) = createRefs()
    // The list is constrained against bottomBar, and the remember key rebuilds its constraints
    // when that ref changes.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .constrainAs(list, remember(bottomBar) { ConstrainToSpreadBlock(bottomBar) }),
        contentPadding = PaddingValues(vertical = 10.dp),
        content = BedroomScreenContent(
            viewModel = viewModel,
            state = uiState,
            scope = scope,
            livingRoomSheetState = livingRoomSheetState,
            selectedId = selectedId,
            bedroomSheetState = bedroomSheetState
        )
    )
    // isLoading reads showLoading, so changing that flag recomposes this bar.
    BottomActionBar(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(bottomBar, ConstrainTop),
        title = stringResource(R.string.next),
        subtitle = stringResource(R.string.previous),
        isLoading = uiState.value.showLoading,
        onPrimaryClick = remember(viewModel) { ValidateAndSaveCallback(viewModel) },
        onSecondaryClick = remember(navigateBack) { InvokeAction(navigateBack) }
    )
    // The button is placed relative to bottomBar through ConstrainBelow.
    ActionButton(
        modifier = Modifier
            .padding(16.dp)
            .constrainAs(button, remember(bottomBar) { ConstrainBelow(bottomBar) }),
        onClick = remember(scope, guideSheetState) { LaunchLivingRoomEffect(scope, guideSheetState) }
    )
}
