/*
 * Adapts a Boolean checked-change callback into a call that passes along the bound checkbox item.
 */
package app.map

import app.form.FilterField

internal class SectionItemClickAction(
    private val onItemSelected: (FilterField.Checkbox.CheckboxItem) -> Unit,
    private val item: FilterField.Checkbox.CheckboxItem
) : (Boolean) -> Unit {
    /**
     * The item given to onItemSelected is always the one bound at construction.
     */
    override fun invoke(checked: Boolean) {
        onItemSelected(item)
    }
}
