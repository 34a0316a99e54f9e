package roomname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import designsystem.GuideSheetState
import designsystem.StepNavigationBar
import guide.GuideButton
import hint.HintSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
fun RoomNameContent(
    contentTracker: MutableState<Unit>,
    scope: m1.j_2,
    onHelpersChanged: () -> Unit,
    title: String,
    coroutineScope: CoroutineScope,
    state: State<RoomNameState>,
    viewModel: RoomNameViewModel,
    onBack: () -> Unit,
    guideSheetState: GuideSheetState,
    hintSheetState: HintSheetState
) {
    contentTracker.value = Unit
    // Captured before the refs are created and the children composed, so the check at the end
    // compares against the value from the start of this pass.
    val previousHelpersHashCode = scope.b

    // Refs are requested in a fixed order; the list and guide button constraints are both built
    // from actionsRef.
    val listRef = scope.d()
    val actionsRef = scope.d()
    val guideButtonRef = scope.d()

    LazyColumn(
        modifier = m1.j_2.c(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            listRef,
            remember(actionsRef) { ListConstraints(actionsRef) }
        ),
        contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(title, coroutineScope, state, viewModel) {
            RoomNameFormContent(title, coroutineScope, viewModel, hintSheetState, state)
        }
    )

    StepNavigationBar(
        modifier = m1.j_2.c(Modifier.fillMaxWidth(), actionsRef, ActionsConstraints),
        primaryText = stringResource(2131888272),
        secondaryText = stringResource(2131887510),
        primaryLoading = state.value.showLoading,
        onPrimaryClick = remember(viewModel) { SubmitAction(viewModel) },
        onSecondaryClick = remember(onBack) { BackAction(onBack) }
    )

    GuideButton(
        modifier = m1.j_2.c(
            Modifier.padding(16.dp),
            guideButtonRef,
            remember(actionsRef) { GuideButtonConstraints(actionsRef) }
        ),
        onClick = remember(coroutineScope, guideSheetState) {
            ShowGuideAction(coroutineScope, guideSheetState)
        }
    )

    // The callback runs after composition, only when the scope's hash changed in this pass
    if (scope.b != previousHelpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
