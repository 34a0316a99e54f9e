/*
 * Boolean callback that ignores its argument and passes the item's itemCode on, doing nothing when
 * that code is null.
 */
package app.cityselect

import app.model.RawSearchFilterEntity.FilterGroup

private class StringCallbackAdapter(
    private val option: FilterGroup.FilterItem,
    private val callback: (String) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        option.itemCode?.let { callback(it) }
    }
}
