/*
 * Lays out the security-features screen: a scrolling list of checkbox rows built from the state, a
 * bottom action bar, and a help button floating above the bar. The list reads attributesState on
 * each recomposition. Checkbox toggles and description edits go to the view model as
 * RoomDetailAction events. The bar's primary action sends EmptyAction and its secondary action
 * calls onBackClick. The help button expands the swipeable sheet in the caller's coroutine scope.
 */
package app.bradador.security

import app.itemmodels.checkBoxItems
import app.buttons.ActionButton
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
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
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun SecurityFeaturesScreenContent(
    viewModel: SecurityFeaturesViewModel,
    onBackClick: () -> Unit,
    scope: CoroutineScope,
    state: SwipeableState,
    attributesState: State<SecurityFeaturesState>,
) {
    // The three references tie the list, the bar and the button to each other, so they can be
    // placed relative to one another rather than stacked.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // list, bottom bar and help button
        val (mainContentRef, bottomBarRef, buttonRef) = createRefs()
        // SpreadConstraintLambda is given bottomBarRef, so the list's constraints depend on where
        // the bar sits.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(mainContentRef, SpreadConstraintLambda(bottomBarRef)),
            contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
        ) {
            // Two fixed items come before the checkbox rows, in this order.
            item(content = itemBodyLambda)
            item(content = infoLambda)
            checkBoxItems(
                checkboxItemDataModels = attributesState.value.attrs.toImmutableList(),
                openMoreDialog = true,
                checkItem = { viewModel.onEvent(RoomDetailAction.ToggleCheckbox(it)) },
                updateDescription = { viewModel.onEvent(RoomDetailAction.UpdateItemDescription(it)) },
            )
        }
        // TopConstraintLambda pins the bar to the parent's bottom, and the bar's loading flag
        // follows showLoading in the state.
        BottomActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomBarRef, TopConstraintLambda),
            title = stringResource(2131888272),
            subtitle = stringResource(2131887510),
            isLoading = attributesState.value.showLoading,
            onPrimaryClick = { viewModel.onEvent(RoomDetailAction.EmptyAction) },
            onSecondaryClick = { onBackClick() },
        )
        // The button is anchored to the parent's end and to the bar's top edge, so it stays just
        // above the bar wherever the bar lands.
        ActionButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(buttonRef) {
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBarRef.top)
                },
            onClick = { scope.launch { state.expand() } },
        )
    }
}
