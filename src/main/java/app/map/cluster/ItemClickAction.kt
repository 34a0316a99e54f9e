/*
 * Wraps a quick filter and its callback so that invoking passes that filter to onItemClick.
 */
package app.map.cluster

import app.filters.QuickFilters as QuickFilter

internal class ItemClickAction(
    private val onItemClick: (QuickFilter) -> Unit,
    private val item: QuickFilter,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
