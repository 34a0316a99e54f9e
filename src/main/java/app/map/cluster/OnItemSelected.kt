/*
 * Wraps a FilterItem callback and forwards each selected item to it unchanged.
 */
package app.map.cluster

import app.filters.FilterItem

class OnItemSelected(
    private val onItemSelected: (FilterItem) -> Unit,
) : (FilterItem) -> Unit {
    override fun invoke(p1: FilterItem) {
        onItemSelected.invoke(p1)
    }
}
