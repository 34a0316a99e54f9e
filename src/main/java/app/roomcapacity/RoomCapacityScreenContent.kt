/*
 * Lays out the room-capacity screen in a full-size ConstraintLayout: a scrolling list above a
 * bottom action bar, with a button pinned above the bar's end. The list items come from
 * ScreenContentBuilder, fed with the view model and state. The bar's primary click sends Confirm
 * to the view model, and its secondary click calls onBack. Its loading flag follows
 * state.value.showLoading. The button expands the sheet in a coroutine on the passed scope.
 */
package app.roomcapacity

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
import androidx.constraintlayout.compose.Dimension
import app.buttons.ActionButton
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun RoomCapacityScreenContent(
    state: State<RoomCapacityState>,
    onBack: () -> Unit,
    scope: CoroutineScope,
    sheetState: SwipeableState,
    viewModel: RoomCapacityViewModel,
) {
    ConstraintLayout(Modifier.fillMaxSize()) {
        val (list, actions, supportButton) = createRefs()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(list) {
                    top.linkTo(parent.top)
                    bottom.linkTo(actions.top)
                    // fillToConstraints makes the list's height span exactly from the parent's top
                    // to the bar's top. Without it, fillMaxSize would let the last items extend
                    // under the bar.
                    height = Dimension.fillToConstraints
                },
            contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The items read state.value, so changes to the state recompose them.
            ScreenContentBuilder(viewModel, state)(this)
        }
        BottomActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(actions) {
                    bottom.linkTo(parent.bottom)
                },
            title = stringResource(2131888272),
            subtitle = stringResource(2131887510),
            isLoading = state.value.showLoading,
            onPrimaryClick = { viewModel.onEvent(RoomCapacityEvent.Confirm) },
            onSecondaryClick = { onBack() },
        )
        ActionButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(supportButton) {
                    // Anchoring the button's bottom to the bar's top keeps it above the bar
                    // whatever height the bar takes.
                    bottom.linkTo(actions.top)
                    end.linkTo(parent.end)
                },
            onClick = { scope.launch { sheetState.expand() } },
        )
    }
}
