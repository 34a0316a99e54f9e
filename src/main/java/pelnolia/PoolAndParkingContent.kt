/*
 * Lays out the pool and parking screen in a constraint layout with three parts. A scrolling list
 * shows the pool and parking content, and an action bar is pinned to the bottom. A floating button
 * sits at an offset from that bar. Both the list and the button are constrained against the bar's
 * reference. Click handlers are remembered objects keyed on what they capture, so they are rebuilt
 * only when those inputs change.
 */
package pelnolia

import androidx.compose.foundation.layout.PaddingValues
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
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import renmevex.ConstrainAsOffsetRef
import renmevex.ConstrainToBottomRef
import kotlinx.coroutines.CoroutineScope

@Composable
@NonRestartableComposable
internal fun ConstraintLayoutScope.PoolAndParkingContent(
    uiState: State<PoolAndParkingState>,
    viewModel: PoolAndParkingViewModel,
    scope: CoroutineScope,
    poolSheet: SwipeableState,
    parkingSheet: SwipeableState,
    outsideParkingSheet: SwipeableState,
    navigateBack: () -> Unit,
    onDeleteRoomArea: (Long) -> Unit,
) {
    // The list uses boxItem, the bottom bar uses column and the button uses row2; column is the
    // anchor for the other two.
    val boxItem = createRef()
    val column = createRef()
    val row2 = createRef()
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .constrainAs(boxItem, remember(column) { SpreadConstraintBlock(column) }), contentPadding = PaddingValues(vertical = 10.dp),
        content = remember(
            uiState,
            viewModel,
            scope,
            poolSheet,
            parkingSheet
        ) {
            // The pool sheet is passed as the item-picker message state and the parking sheet as
            // the bottom sheet state.
            PoolSliderContent(
                uiState = uiState,
                viewModel = viewModel,
                scope = scope,
                showItemPickerMessage = poolSheet,
                onDeleteRoomArea = onDeleteRoomArea,
                bottomSheetState = parkingSheet
            )
        }
    )
    // Reading showLoading here makes the bar recompose whenever loading starts or stops.
    BottomActionBar(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .constrainAs(column, ConstrainToBottomRef),
        title = stringResource(2131888272),
        subtitle = stringResource(2131887510),
        isLoading = uiState.value.showLoading,
        onPrimaryClick = remember(viewModel)
        { DispatchPoolEventLambda(viewModel) },
        onSecondaryClick = remember(navigateBack) { InvokeUnitActionLambda(navigateBack) }
    )
    ActionButton(
        modifier = Modifier.padding(16.dp).constrainAs(
            row2,
            remember(column) { ConstrainAsOffsetRef(column) }),
        onClick = remember(scope, outsideParkingSheet) {
            // Rebuilt only when the scope or the outside parking sheet changes.
            LaunchPoolParkingDelayLambda(
                scope,
                outsideParkingSheet
            )
        })
}
