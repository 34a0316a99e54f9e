/*
 * Binds one quick filter to onItemSelected, and each invocation calls it with that filter.
 */
package app.map.cluster

import app.filters.QuickFilters as QuickFilter

internal class ItemSelectAction(
    private val onItemSelected: (QuickFilter) -> Unit,
    private val item: QuickFilter,
) : () -> Unit {
    override fun invoke() = onItemSelected(item)
}
