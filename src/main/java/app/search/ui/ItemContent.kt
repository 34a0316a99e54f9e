/*
 * Draws the date-filter row. Its title and selected flag both come from the state's formatted date
 * range, and clearing the row sends ClearFilters.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.map.SelectorItem

@Composable
fun LazyItemScope.ItemContent(
    state: SearchState, onClick: () -> Unit, viewModel: SearchRoomsViewModel
) {

    // A null range means no date filter is set, so the generic button label is shown instead.
    val title = state.formatDateRange() ?: stringResource(
        R.string.date_filter_button_text
    )
    val selected = state.formatDateRange() != null
    SelectorItem.ItemRow(
        SearchComposableLambdas.mapIcon,
        title,
        selected,
        false,
        null,
        onClick,
        onClear = { viewModel.onEvent(SearchEvent.ClearFilters) })

}
