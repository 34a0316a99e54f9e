/*
 * Wraps one quick filter and a callback into a no-argument click action.
 */
package app.map

import app.filters.QuickFilters

internal class ItemSelectAction(
    private val onSelect: (QuickFilters) -> Unit,
    private val item: QuickFilters

) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
