/*
 * Lays out the bathroom screen's lazy list in a fixed order: info card, section header, reset row,
 * one row per bathroom area, spacer, option card and two checkbox rows. The scope, swipeable state
 * and selected-id holder go to the reset row and to each area row, while the view model reaches
 * the area rows and both toggles.
 */
package obsabex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import comments.list.DispatchLambda
import comments.list.FontResolverLambda
import comments.list.ListItemComposable
import app.ui2.SwipeableState

internal fun LazyListScope.BathroomLazyListContent(
    scope: CoroutineScope,
    repository: SwipeableState,
    selectedValue: MutableState<Long?>,
    uiState: MutableState<BathroomState>,
    viewModel: BathroomViewModel,
) {
    item(
        content = BathroomComposables.InfoCardItem
    )
    item(
        content = BathroomComposables.SectionHeaderItem
    )
    item(
        content = { BathroomSectionItem(scope, repository, selectedValue) }
    )

    if (uiState.value.roomAreas.hasData()) {
        // The list is read once so that the count, the key and contentType wrappers and the row
        // lambda all index the same list; with 3 areas, `it` runs from 0 to 2.
        val bathroomAreas = uiState.value.getBathroomAreas()
        items(
            bathroomAreas.size,
            DispatchLambda(ItemTextSelector, 1, bathroomAreas),
            FontResolverLambda(NullItemKeyProvider, 4, bathroomAreas),
        ) {
            ListItemComposable(
                bathroomAreas[it],
                viewModel,
                scope,
                repository,
                selectedValue
            )
        }
    }
    item(
        content = BathroomComposables.LargeSpacerItem
    )
    item(
        content = BathroomComposables.OptionCardItem
    )
    item(
        content = { ToggleRowItemContent(viewModel, uiState) }
    )
    item(
        content = { SecondToggleRowItemContent(viewModel, uiState) }
    )
}
