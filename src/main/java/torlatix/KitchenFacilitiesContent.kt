/*
 * Builds the kitchen facilities screen inside a ConstraintLayout scope. It shows a lazy list of
 * facility options, a titled header and an action button, and both the list and the button are
 * constrained against the header. The header takes its loading flag from uiState and wraps its
 * back and action clicks in OnBackClick and InvokeCallback. The button's click goes through
 * LaunchSnackbarAction with the coroutine scope and SwipeableState. The body runs in a fixed
 * order: write the trigger, snapshot the helpers hash, reset the scope, declare the constraints,
 * then compare the hashes.
 */
package torlatix

import resources.StringResources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import button.ActionButton
import app.ui2.SwipeableState
import ui2.TitledActionItem
import kotlinx.coroutines.CoroutineScope

class KitchenFacilitiesContent(
    private val refreshTrigger: MutableState<Unit>,
    private val columnScope: ConstraintLayoutScope,
    private val onBack: () -> Unit,
    private val uiState: MutableState<KitchenFacilitiesState>,
    private val kitchenViewModel: KitchenFacilitiesViewModel,
    private val onSave: () -> Unit,
    private val scope: CoroutineScope,
    private val viewModelHost: SwipeableState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This is assigned on every composition, so anything reading refreshTrigger sees a state
        // write each time this content recomposes.
        refreshTrigger.value = Unit
        val previousHelpersHashCode = columnScope.helpersHashCode
        // The old hash is captured before reset. reset clears the references and helpers from the
        // previous composition, so the refs below start fresh.
        columnScope.reset()
        with(columnScope) {
            // ref1 is the list, ref2 is the header and ref3 is the button.
            val (ref1, ref2, ref3) = createRefs()
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            LazyColumn(
                modifier = modifier.constrainAs(ref1, SpreadConstraintBlock(ref2)),
                contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
                content = LazyListBuilder(kitchenViewModel, uiState)
            )
            val title = StringResources.getString(R.string.kitchen_facilities)
            val description = StringResources.getString(R.string.no_mandatory_fields)
            val isLoading = uiState.value.showLoading
            TitledActionItem(
                modifier = Modifier.fillMaxWidth().constrainAs(ref2, TopAnchorConstraint),
                title = title,
                description = description,
                isLoading = isLoading,
                onBackClick = OnBackClick(kitchenViewModel),
                onAction = InvokeCallback(onSave)
            )
            val modifier2 = Modifier.padding(16.dp)
            ActionButton(
                modifier = modifier2.constrainAs(ref3, EndConstraint(ref2)),
                onClick = LaunchSnackbarAction(scope, viewModelHost)
            )
        }
        // A different hash means the declared helpers changed since the last composition. In that
        // case onBack runs as a side effect after this composition is applied.
        if (columnScope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onBack)
        }
    }

}
