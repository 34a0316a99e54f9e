/*
 * Adapts an id callback to a Boolean one; any Boolean reports option.itemId.
 */
package app.cityselect

import app.model.RawSearchFilterEntity.FilterGroup

private class LongCallbackAdapter(
    private val callback: (Long) -> Unit,
    private val option: FilterGroup.FilterItem,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = callback(option.itemId)
}
