/*
 * Lays out the room-naming step inside a ConstraintLayout as a scrolling list of fields, a bottom
 * action bar and a floating guide button. The list content, click handlers and constraint objects
 * are wrapped in remember, keyed on their inputs, so recomposition reuses them until an input
 * changes. The list and the guide button are constrained against the action bar's reference, so
 * all three references are created before any child uses them. The primary click goes through an
 * action built from the view model, the secondary click calls onBack, and the guide button
 * launches on the given scope with the guide sheet state.
 */
package roomname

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
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
@NonRestartableComposable
fun ConstraintLayoutScope.RoomNameContent(
    title: String?,
    coroutineScope: CoroutineScope,
    state: State<RoomNameState>,
    viewModel: RoomNameViewModel,
    onBack: () -> Unit,
    guideSheetState: SwipeableState,
    hintSheetState: GenericSnackbarHostState<Result2<String>>
) {
    // The list and the guide button both point at actionsRef in their constraints, which ties
    // their positions to the action bar.
    val listRef = createRef()
    val actionsRef = createRef()
    val guideButtonRef = createRef()

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).constrainAs(
            listRef,
            remember(actionsRef) { SpreadConstraints(actionsRef) }
        ),
        contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(title, coroutineScope, state, viewModel) {
            // This is keyed on title, scope, state and view model only, so hintSheetState is taken
            // from the first call with those keys; a new hint state alone does not rebuild the
            // content.
            RoomNameListContent(title, coroutineScope, viewModel, hintSheetState, state)
        }
    )

    // isLoading reads state.value here, so this call recomposes whenever showLoading changes.
    BottomActionBar(
        modifier = Modifier.fillMaxWidth().constrainAs(actionsRef, ActionsConstraints),
        title = stringResource(2131888272),
        subtitle = stringResource(2131887510),
        isLoading = state.value.showLoading,
        onPrimaryClick = remember(viewModel) { SubmitAction(viewModel) },
        onSecondaryClick = remember(onBack) { InvokeCallback(onBack) }
    )

    ActionButton(
        modifier = Modifier.padding(16.dp).constrainAs(
            guideButtonRef,
            remember(actionsRef) { GuideButtonConstraints(actionsRef) }
        ),
        onClick = remember(coroutineScope, guideSheetState) {
            LaunchDelayAction(coroutineScope, guideSheetState)
        }
    )
}
