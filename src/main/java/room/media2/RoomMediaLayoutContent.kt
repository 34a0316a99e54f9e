/*
 * Builds the composable body of an inline ConstraintLayout: a lazy media list, a two-button bar
 * and a corner action button, each tied to a constraint reference. Each pass writes the content
 * tracker, records the scope's helper hash code, resets the scope and declares the children. It
 * then compares the new hash code with the recorded one, and a difference schedules
 * onHelpersChanged. Click handlers and constraint blocks are wrapped in remember with their inputs
 * as keys, so they are rebuilt only when those inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room.media2

import androidx.compose.foundation.layout.Arrangement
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
import app.ui2.ActionButtonsBar
import app.ui2.SheetHostState
import app.widget.CornerActionButton
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the inlined ConstraintLayout: the media list, the bottom buttons and the corner action button.
 */
internal fun roomMediaLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    title: String,
    state: State<RoomMediaState>,
    launcher: d.j_2,
    coroutineScope: CoroutineScope,
    listSheetState: SheetHostState,
    viewModel: RoomMediaViewModel,
    onSecondaryClick: () -> Unit,
    actionSheetState: SheetHostState,
    listDependency: Rf.f_2
): @Composable () -> Unit = {
    // Writing the tracker makes the measure policy recompose in the same pass as the content
    contentTracker.value = Unit
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // All three refs are created here after reset, so the list and the corner button can refer
        // to buttonsRef even though the button bar is declared after them.
        val (listRef, buttonsRef, actionRef) = createRefs()
        // The list's constraint block is remembered with buttonsRef as key, so the same instance
        // is reused until the ref changes. Its content is remembered with seven keys, and a change
        // to any of them builds a new RoomMediaListContent.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(listRef, remember(buttonsRef) { ListConstrainBlock(buttonsRef) }),
            contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = remember(title, state, launcher, coroutineScope, listSheetState, listDependency, viewModel) {
                // listDependency is a key of this remember, so a new value rebuilds the
                // content lambda.
                RoomMediaListContent(title, state, launcher, coroutineScope, listSheetState, listDependency, viewModel)
            }
        )
        // ButtonsConstrainBlock is passed as is, without remember or keys. Reading
        // state.value.showLoading here subscribes this content to the state, so a change in the
        // loading flag recomposes it and updates the bar.
        ActionButtonsBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(buttonsRef, ButtonsConstrainBlock),
            primaryText = stringResource(2131888272),
            secondaryText = stringResource(2131887510),
            loading = state.value.showLoading,
            onPrimaryClick = remember(viewModel) { SaveRoomAction(viewModel) },
            onSecondaryClick = remember(onSecondaryClick) { SecondaryClickAction(onSecondaryClick) }
        )
        // Placed relative to buttonsRef with a 16dp padding. Its click handler is rebuilt only
        // when coroutineScope or actionSheetState changes.
        CornerActionButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(actionRef, remember(buttonsRef) { ActionButtonConstrainBlock(buttonsRef) }),
            onClick = remember(coroutineScope, actionSheetState) { SheetLaunchAction(coroutineScope, actionSheetState) }
        )
    }
    // Helpers changed during composition, so the layout has to be measured again
    if (scope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect defers the callback until this composition has been applied, so
        // onHelpersChanged never runs in the middle of building the content.
        SideEffect(onHelpersChanged)
    }
}
