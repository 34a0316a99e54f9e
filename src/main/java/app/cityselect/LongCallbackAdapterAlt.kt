/*
 * Ignores the Boolean argument and calls the callback with the stored item's itemId.
 */
package app.cityselect

import app.model.RawSearchFilterEntity.FilterGroup

private class LongCallbackAdapterAlt(
    private val callback: (Long) -> Unit,
    private val option: FilterGroup.FilterItem,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = callback(option.itemId)
}
