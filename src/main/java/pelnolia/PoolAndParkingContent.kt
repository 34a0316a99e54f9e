package pelnolia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui2.BottomSheetController
import app.ui2.OptionRow
import app.widget.ActionFooter
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ConstraintLayoutScope.PoolAndParkingContent(
    contentTracker: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    uiState: State<PoolAndParkingState>,
    viewModel: PoolAndParkingViewModel,
    scope: CoroutineScope,
    showItemPickerMessage: BottomSheetController,
    bottomSheetState: BottomSheetController,
    onOptionClick: () -> Unit,
    collapse: BottomSheetController,
    bottomSheetSnapshot: MutableState<Boolean>
) {
    // Writing this state on every composition notifies anything that read it, such as a measure
    // pass.
    contentTracker.value = Unit
    // Captured before any refs or constraints are created, so the check at the end sees only this
    // composition's changes.
    val previousHelpersHashCode = layoutScope.helpersHashCode
    val boxItem = createRef()
    val column = createRef()
    val row2 = createRef()
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .constrainAs(boxItem) {
            bottom.linkTo(column.top)
            top.linkTo(column.bottom)
        }, contentPadding = PaddingValues(vertical = 10.dp),
        content = remember(
            uiState,
            viewModel,
            scope,
            showItemPickerMessage,
            bottomSheetState
        ) {
            PoolSliderContent(
                uiState = uiState,
                viewModel = viewModel,
                scope = scope,
                showItemPickerMessage = showItemPickerMessage,
                bottomSheetSnapshot = bottomSheetSnapshot,
                bottomSheetState = bottomSheetState
            )
        }
    )
    // The remembered wrappers keep the callback instances stable across recompositions unless
    // their keys change.
    OptionRow(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .constrainAs(column, FillValue),
        title = stringResource(2131888272),
        content = stringResource(2131887510),
        loading = uiState.value.showLoading,
        showItemPicker = remember(viewModel)
        { ReplyScreenState(viewModel) },
        onItemSelected = remember(onOptionClick) { LibraryConstants(onOptionClick) }
    )
    ActionFooter(
        modifier = Modifier.padding(16.dp).constrainAs(
            row2,
            remember(column) { EvroLorUiState(column) }),
        showMessage = remember(scope, collapse) {
            CollapseSheetAction(
                scope,
                collapse
            )
        })
    // Notify the layout when helpers were added or removed during this composition
    if (layoutScope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs only after this composition is applied, so the layout is told once the
        // new helpers exist.
        SideEffect(onHelpersChanged)
    }
}
