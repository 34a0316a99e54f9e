/*
 * Lays out three children inside a ConstraintLayout scope: a LazyColumn, a BottomActionBar and an
 * ActionButton, each placed by its own reference. Callbacks are small function objects held by
 * remember and keyed on the values they capture, so the children get the same instances until a
 * key changes. The loading flag is read from priceState during composition, so a change to it
 * triggers recomposition.
 */
package app.bradador.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.buttons.ActionButton
import app.ui2.BarHeight
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class RoomPriceScreenContent(
    val constraintScope: ConstraintLayoutScope,
    val priceState: State<RoomPriceState>,
    val priceCallbacks: RoomPriceViewModel,
    val onConfirm: () -> Unit,
    val coroutineScope: CoroutineScope,
    val viewModel: SwipeableState
) {

    @Composable
    @NonRestartableComposable
    operator fun invoke() {
            val constraintScope = this.constraintScope
            // f places the list, f2 places the action bar and f3 places the button, and the list
            // and button constraints both refer to f2.
            val f = constraintScope.createRef()
            val f2 = constraintScope.createRef()
            val f3 = constraintScope.createRef()
            val extra = 16f
            // The value 16 gives the horizontal padding here and the padding on all sides of the
            // button, and the top padding equals BarHeight.
            val paddedModifier = Modifier.fillMaxSize().padding(horizontal = extra.dp).padding(top = BarHeight)

            // List constrained against the header reference.
            val topStart = f2
            // The constraint block is rebuilt when f2 reports a change.
            val topBottom = remember(topStart) { SpreadConstraintBlock(topStart) }
            // constrainAs is a member of the layout scope, which is why it is called inside the
            // with block.
            val fillMaxWidth3 = with(constraintScope) { paddedModifier.constrainAs(f, topBottom) }

            val spaceAroundArrangement = Arrangement.spacedBy(14.dp)

            // List items sit 14 dp apart, with 12 dp before the first item and 26 dp after the
            // last.
            val extra2 = PaddingValues(top = 12.dp, bottom = 26.dp)

            val state8 = priceState
            val targetState = priceCallbacks
            // The content receives the State holder, not its current value, so a new price value
            // does not rebuild it.
            val lazyContent = remember(state8, targetState) { PriceScreenLazyContent(targetState, state8) }
            LazyColumn(
                modifier = fillMaxWidth3,
                contentPadding = extra2,
                verticalArrangement = spaceAroundArrangement,
                content = lazyContent
            )

            val fillMaxHeight2 = with(constraintScope) { Modifier.fillMaxWidth().constrainAs(f2, StartEdgeConstraint) }
            val priceTitle = stringResource(2131888272)
            val priceInstruction = stringResource(2131887510)
            // This read happens on every pass.
            val showLoading = priceState.value
                .showLoading
            val state11 = priceCallbacks
            val sendAction = remember(state11) { SendScreenAction(state11) }
            val state13 = onConfirm
            // priceCallbacks drives the primary click and onConfirm drives the secondary click.
            val confirmAction = remember(state13) { InvokeCallback(state13) }
            BottomActionBar(
                modifier = fillMaxHeight2,
                title = priceTitle,
                subtitle = priceInstruction,
                isLoading = showLoading,
                onPrimaryClick = sendAction,
                onSecondaryClick = confirmAction,
            )

            val bottomModifier = Modifier.padding(extra.dp)
            val extra6 = remember(f2) { BottomEdgeConstraint(f2) }
            val fillMaxHeight3 = with(constraintScope) { bottomModifier.constrainAs(f3, extra6) }
            // The button's click launches LaunchSaveRoutine with the coroutine scope and the
            // swipeable state, and it is rebuilt only if either of them changes.
            val extra7 = remember(coroutineScope, viewModel) {
                LaunchSaveRoutine(
                    coroutineScope,
                    viewModel
                )
            }

            ActionButton(
                modifier = fillMaxHeight3,
                onClick = extra7
            )
    }
}
