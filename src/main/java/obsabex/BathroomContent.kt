/*
 * Lays out the bathroom step: a scrolling list of room areas fills the space above a bottom action
 * bar, and a help button sits just above the bar's end. The list reads the shared form state and
 * selection through roomAreaList. The bar sends next to the view model and previous to the caller.
 * The help button opens the help sheet in a coroutine on the passed scope.
 */
package obsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import designsystem.BottomActionBar
import designsystem.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import widgets.HelpButton

@Composable
fun BathroomContent(
    selectedId: MutableState<Long?>,
    onBack: () -> Unit,
    scope: CoroutineScope,
    viewModel: BathroomViewModel,
    formState: State<BathroomState>,
    sheetState: BottomSheetState,
    helpSheetState: BottomSheetState
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // Each reference names one child below, and the constraint blocks use them to place the
        // children relative to each other.
        val (list, bottomBar, helpButton) = createRefs()

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(list) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomBar.top)
                    // Lets the two links set the list's height, so the list stops at the bar's top
                    // edge and its last rows are not covered by the bar.
                    height = Dimension.fillToConstraints
                },
            content = {
                roomAreaList(scope, sheetState, selectedId, formState, viewModel)
            }
        )

        // The loading flag is read from formState on each recomposition, so the bar follows the
        // view model's showLoading value.
        BottomActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomBar) {
                    // The bar is pinned only to the parent bottom, and its height comes from its
                    // own content.
                    bottom.linkTo(parent.bottom)
                },
            primaryText = stringResource(id = R.string.next_step),
            secondaryText = stringResource(id = R.string.previous_step),
            showDivider = true,
            isLoading = formState.value.showLoading,
            onPrimaryClick = { viewModel.onNextClick() },
            onSecondaryClick = { onBack() }
        )

        HelpButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(helpButton) {
                    // The button is anchored above the bar at the end edge. It is declared after
                    // the list, so it draws over the list's rows.
                    bottom.linkTo(bottomBar.top)
                    end.linkTo(parent.end)
                },
            onClick = { scope.launch { helpSheetState.show() } }
        )
    }
}
