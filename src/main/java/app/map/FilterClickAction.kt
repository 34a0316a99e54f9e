/*
 * Turns a single-select quick-filter chip click into one of two callbacks, depending on whether a
 * filter is currently selected.
 */
package app.map

import app.filters.FilterItem
import app.filters.QuickFilters

internal class FilterClickAction(
    private val selectedFilter: FilterItem?,
    private val onClick: () -> Unit,
    private val onSelect: (QuickFilters) -> Unit,
    private val item: QuickFilters

) : () -> Unit {
    override fun invoke() {
        // With a selection present, the click clears it; with none, the click selects this item.
        if (selectedFilter != null) {
            onClick()
        } else {
            onSelect(item)
        }
    }
}
