package building.facilities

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
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import app.buttons.ActionButton
import renmevex.ConstrainAsOffsetRef
import renmevex.ConstrainToBottomRef
import kotlinx.coroutines.CoroutineScope

/**
 * BuildingFacilitiesContent is the constraint layout content of the building facilities screen.
 * It places a lazy list, a bottom bar and a button.
 *
 * @param uiState The state of the UI.
 * @param viewModel The view model the list and the bar's next send their events to.
 * @param navigateBack The callback of the bar's previous.
 * @param coroutineScope The coroutine scope for launching tasks.
 * @param bottomSheetState The guide sheet the button opens.
 */
@Composable
@NonRestartableComposable
internal fun ConstraintLayoutScope.BuildingFacilitiesContent(
    uiState: State<BuildingFacilitiesState>,
    viewModel: BuildingFacilitiesViewModel,
    navigateBack: () -> Unit,
    coroutineScope: CoroutineScope,
    bottomSheetState: SwipeableState,
) {
        val stateHolder = viewModel
        // Destructuring takes the first three references; their order decides which name each one
        // gets.
        val (brushedView, id3Out, id2Out) = createRefs()

        run {
            // The list's constraint block is remembered per header reference and is rebuilt only
            // when that reference changes.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .constrainAs(brushedView, remember(id3Out) { SpreadConstraintBlock(id3Out) }),
                contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
                content = remember(uiState, stateHolder) { FacilityListBuilder(uiState, stateHolder) },
            )

            // The header uses a shared constraint object that holds no reference, so it needs no
            // remember.
            BottomActionBar(
                modifier = Modifier.fillMaxWidth().constrainAs(id3Out, ConstrainToBottomRef),
                title = stringResource(2131888272),
                subtitle = stringResource(2131887510),
                isLoading = uiState.value.showLoading,
                onPrimaryClick = remember(stateHolder) { OnRetryClick(stateHolder) },
                onSecondaryClick = remember(navigateBack) { InvokeCallback(navigateBack) },
            )

            // The button's constraints depend on the header reference, and a click expands the
            // swipeable state.
            ActionButton(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(id2Out, remember(id3Out) { ConstrainAsOffsetRef(id3Out) }),
                onClick = remember(coroutineScope, bottomSheetState) { LaunchClearFacilities(coroutineScope, bottomSheetState) },
            )
        }

}
