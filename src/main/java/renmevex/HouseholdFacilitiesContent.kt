/*
 * Builds the household facilities screen inside a ConstraintLayout scope. A lazy list of facility
 * items fills the space from the top of the parent down to a section header pinned at the bottom,
 * and a footer is anchored just above that header. The header's action asks the view model to save
 * room areas, and the footer's action expands the swipeable sheet. Helper changes made during
 * composition are found by comparing the scope's helpers hash code before and after, and onNext
 * runs when it differs.
 */
package renmevex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HouseholdFacilitiesContent(
    submitState: MutableState<Unit>,
    constraintScope: ConstraintLayoutScope,
    onNext: () -> Unit,
    stateHolder: MutableState<HouseholdFacilitiesState>,
    viewModel: HouseholdFacilitiesViewModel,
    onBack: () -> Unit,
    scope: CoroutineScope,
    bindingViewModel: SwipeableState
) {
    submitState.value = Unit

    // Remembered to detect helper changes made while composing the content
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Cleared before refs are created so that constraints from an earlier composition do not carry
    // over into this one.
    constraintScope.reset()

    val (button, section, combo) = constraintScope.createRefs()

    with(constraintScope) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(button) {
                    top.linkTo(parent.top)
                    bottom.linkTo(section.top)
                    // Stretches the list's height between the parent's top and the header, so the
                    // list scrolls within that space.
                    height = Dimension.fillToConstraints
                },
            contentPadding = PaddingValues(top = 12.dp, bottom = 26.dp),
        ) {
            householdFacilitiesItems(stateHolder, viewModel)
        }

        val title = stringResource(id = 2131888272)
        val sectionTitle = stringResource(id = 2131887510)

        // Reading the flag here makes the header recompose when the loading state changes.
        val showLoading = stateHolder.value.showLoading

        // The only child pinned to the parent's bottom. The list and footer are positioned relative to it.
        SectionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(section) { bottom.linkTo(parent.bottom) },
            title = title,
            sectionTitle = sectionTitle,
            isLoading = showLoading,
            onInterrogateClick = { viewModel.saveRoomAreas() },
            onBack = { onBack() },
        )

        HouseholdFacilitiesFooter(
            Modifier
                .padding(16.dp)
                .constrainAs(combo) { bottom.linkTo(section.top) },
            { scope.launch { bindingViewModel.expand() } }
        )
    }

    // SideEffect defers onNext until this composition has been applied.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onNext)
    }
}
