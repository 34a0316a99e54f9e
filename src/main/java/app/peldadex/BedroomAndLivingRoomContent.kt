package app.peldadex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.buttons.ActionButton
import app.context.StringResources
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * The main content composable for the Bedroom and Living Room configuration screen.
 *
 * Inside the screen's constraint layout it places a **LazyColumn** built by
 * `BedroomScreenContent`, the bottom action bar and an action button.
 *
 * When the layout's helpers change during composition, [restartableEffects]
 * is run as a side effect.
 */
@Composable
fun BedroomAndLivingRoomContent(
    callback: MutableState<Unit>,
    helpers: ConstraintLayoutScope,
    restartableEffects: () -> Unit,
    owner: MutableState<BedroomAndLivingRoomState>,
    visible: BedroomAndLivingRoomViewModel,
    close: CoroutineScope,
    qr: SwipeableState,
    floor: SwipeableState,
    resetKey: () -> Unit,
    actionSheet: SwipeableState,
    description: MutableState<Long?>
) {
    callback.value = Unit
    // Hash taken before any refs or constraints are created here, and compared with the new hash
    // at the end.
    val launchEffects = helpers.helpersHashCode
    // Refs are destructured in creation order: list, bottomBar, button.
    val (list, bottomBar, button) = helpers.createRefs()
    // The list is constrained against bottomBar, and the remember key rebuilds its constraints
    // when that ref changes.
    LazyColumn(modifier = with(helpers) {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .constrainAs(list, remember(bottomBar) { ListConstraints(bottomBar) })
    }, contentPadding = PaddingValues(vertical = 10.dp), content = remember(
        owner,
        visible,
        close,
        qr,
        floor
    ) {
        // This content lambda is rebuilt only when one of the five remember keys changes.
        app.peldadex.BedroomScreenContent(
            viewModel = visible,
            state = owner,
            scope = close,
            roomAreas = qr,
            isVisible = description,
            layoutState = floor
        )
    })
    // isLoading reads owner.value.showLoading, so changing that flag recomposes this bar.
    BottomActionBar(
        modifier = with(helpers) {
            Modifier
                .fillMaxWidth()
                .constrainAs(bottomBar, BottomBarConstraints)
        },
        title = StringResources.getString(R.string.next),
        subtitle = StringResources.getString(R.string.previous),
        isLoading = owner.value.showLoading,
        onPrimaryClick = remember(visible) { SubmitAction(visible) },
        onSecondaryClick = remember(resetKey) { BackClickAction(resetKey) }
    )
    // The button is placed relative to bottomBar through ActionButtonConstraints.
    ActionButton(
        modifier = with(helpers) {
            Modifier
                .padding(16.dp)
                .constrainAs(button, remember(bottomBar) { ActionButtonConstraints(bottomBar) })
        },
        onClick = remember(close, actionSheet) { OpenSheetAction(close, actionSheet) }
    )
    // A different hash means the helpers changed during this composition.
    if (helpers.helpersHashCode != launchEffects) {
        // SideEffect runs restartableEffects only after this composition has been applied.
        SideEffect(restartableEffects)
    }
}
