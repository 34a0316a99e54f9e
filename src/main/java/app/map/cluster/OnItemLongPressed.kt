/*
 * Wraps a FilterItem callback and forwards each long-pressed item to it unchanged.
 */
package app.map.cluster

import app.filters.FilterItem

class OnItemLongPressed(
    private val onItemLongPressed: (FilterItem) -> Unit,
) : (FilterItem) -> Unit {
    override fun invoke(p1: FilterItem) {
        onItemLongPressed.invoke(p1)
    }
}
