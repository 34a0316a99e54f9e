/*
 * Ignores the new checked value and sends the item's code to onSelect. Nothing is sent when the
 * code is null.
 */
package app.cityselect

import app.model.RawSearchFilterEntity.FilterGroup

internal class OnTextSelectedAction(
    private val onSelect: (String) -> Unit,
    private val item: FilterGroup.FilterItem
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        item.itemCode?.let(onSelect)
    }
}
