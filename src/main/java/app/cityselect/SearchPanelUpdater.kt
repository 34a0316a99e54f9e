/*
 * Holds a query, its items, the selected item and four callbacks, so that invoking the object from
 * composition calls showCityDistrictPicker with them.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.filters.FilterItem

class SearchPanelUpdater(
    val query: String,
    val items: List<FilterItem>,
    val selectedItem: FilterItem,
    val onClose: () -> Unit,
    val onItemClick: (FilterItem) -> Unit,
    val onFilterChange: (FilterItem) -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, and onClose and onDismiss share a type, so swapping them
        // would still compile.
        showCityDistrictPicker(
            query,
            items,
            selectedItem,
            onClose,
            onItemClick,
            onFilterChange,
            onDismiss
        )
    }
}
