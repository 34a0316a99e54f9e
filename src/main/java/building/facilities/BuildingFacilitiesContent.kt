package building.facilities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui2.SwipeableHeaderBar
import app.ui2.SwipeableState
import app.ui3.OpenSheetButton
import kotlinx.coroutines.CoroutineScope

/**
 * BuildingFacilitiesContent is the constraint layout content of the building facilities screen.
 * It places a lazy list, a top bar and a button.
 *
 * @param contentTracker State written on every composition of the content.
 * @param layoutScope The constraint layout scope.
 * @param onCloseRequest The callback run when the layout helpers change.
 * @param uiState The state of the UI.
 * @param stateHolder The state holder for UI state.
 * @param onAction The callback passed to the top bar.
 * @param coroutineScope The coroutine scope for launching tasks.
 * @param viewModel The state of the swipeable component.
 */
public class BuildingFacilitiesContent(
    private val contentTracker: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onCloseRequest: () -> Unit,
    private val uiState: MutableState<BuildingFacilitiesState>,
    private val stateHolder: BuildingFacilitiesViewModel,
    private val onAction: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val viewModel: SwipeableState,
) {

    @Composable
    public operator fun invoke() {
        // Written on every composition, so anything reading contentTracker is invalidated and
        // reruns after this content recomposes.
        contentTracker.value = Unit
        // The helpers hash is saved before reset so a change made while building constraints below
        // can be detected at the end.
        val helpersChanged = layoutScope.helpersHashCode
        // Reset clears references from the previous composition before new ones are created.
        layoutScope.reset()
        // Destructuring takes the first three references; their order decides which name each one
        // gets.
        val (brushedView, id3Out, id2Out) = layoutScope.createRefs()

        with(layoutScope) {
            // The list's constraint block is remembered per header reference and is rebuilt only
            // when that reference changes.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .constrainAs(brushedView, remember(id3Out) { ListConstraintBlock(id3Out) }),
                contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
                content = remember(uiState, stateHolder) { FacilitiesListContent(uiState, stateHolder) },
            )

            // The header uses a shared constraint object that holds no reference, so it needs no
            // remember.
            SwipeableHeaderBar(
                modifier = Modifier.fillMaxWidth().constrainAs(id3Out, TopBarConstraintBlock),
                title = stringResource(2131888272),
                subtitle = stringResource(2131887510),
                progress = uiState.value.isLoading,
                layoutContent = remember(stateHolder) { StateHolderCallback(stateHolder) },
                content = remember(onAction) { OnActionCallback(onAction) },
            )

            // The button's constraints depend on the header reference, and a click expands the
            // swipeable state.
            OpenSheetButton(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(id2Out, remember(id3Out) { LayoutConstraintBlock(id3Out) }),
                onClick = remember(coroutineScope, viewModel) { LaunchClearFacilities(coroutineScope, viewModel) },
            )
        }

        // Notify the caller when the layout helpers changed during this composition
        if (layoutScope.helpersHashCode != helpersChanged) {
            // SideEffect runs onCloseRequest after this composition is applied, not while
            // composing.
            SideEffect(onCloseRequest)
        }
    }
}
